/*
 * Holds bottom-bar UI state as LiveData: two badge counts whose sum is kept in totalCount, the
 * current page string, a visibility flag, and layout offsets. Each badge setter writes its own
 * MutableLiveData. While totalCount is active, the mediator watches both counts and recomputes the
 * sum through updateTotal. drawableFor maps the two display-sequence strings to drawable ids.
 */
package com.obnevan.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnevan.R

/**
 *
 * ViewModel for Bottom-Bar Menu
 */
class BottomBarViewModel : ViewModel() {

    companion object{
        fun onCountChanged(vm : BottomBarViewModel){
            vm.updateTotal()
        }
    }

    private val _totalCount = MediatorLiveData<Int>()
    val totalCount: LiveData<Int> get() = _totalCount
    private val _firstBadgeCount = MutableLiveData(0)
    val firstBadgeCount: LiveData<Int> get() = _firstBadgeCount
    private val _secondBadgeCount = MutableLiveData(0)
    val secondBadgeCount: LiveData<Int> get() = _secondBadgeCount
    private val _page = MutableLiveData("")
    val page: LiveData<String> get() = _page


    var visible = true
    val firstDispSeq = "2"
    val secondDispSeq = "98"

    init{
        _totalCount.value = 0
        // When the mediator gains an active observer, each source delivers its current value, so
        // the total is rebuilt from both counts before any later change.
        _totalCount.addSource(_secondBadgeCount) {
            onCountChanged(this)
        }
        _totalCount.addSource(_firstBadgeCount){
            onCountChanged(this)
        }

    }

    /**
     * Any other sequence yields 0 rather than a drawable id.
     */
    fun drawableFor(mainDispSeq: String):Int{
        return when(mainDispSeq){
            firstDispSeq ->R.drawable.q5
            secondDispSeq ->R.drawable.r5
            else -> 0
        }
    }

    fun updateTotal(){
        // A null count counts as 0, so a first count of 2 and a second of 3 give a sum of 5.
        var sum = (_secondBadgeCount.value ?: 0) + (_firstBadgeCount.value?:0)
        _totalCount.value.let {
            // It writes only when the sum differs, so observers are not sent an unchanged total.
            if(it == null || it != sum){
                _totalCount.value = sum
            }
        }
    }

    fun setPage(page : String){
        _page.value = page
    }

    fun setFirstBadgeCount(number: Int){
        _firstBadgeCount.value = number
    }

    fun setSecondBadgeCount(number: Int){
        _secondBadgeCount.value = number
    }

    // Offsets and the floating button height that MainActivity sets as the app bar and pages move.
    private val _scrollOffset = MutableLiveData(0)
    val scrollOffset: LiveData<Int> get() = _scrollOffset
    private val _bottomOffset = MutableLiveData(0)
    val bottomOffset: LiveData<Int> get() = _bottomOffset
    private val _floatingButtonHeight = MutableLiveData(0)
    val floatingButtonHeight: LiveData<Int> get() = _floatingButtonHeight

    fun setScrollOffset(offset: Int){
        _scrollOffset.value = offset
    }

    fun setBottomOffset(offset: Int){
        _bottomOffset.value = offset
    }

    /**
     * This setter accepts null, so observers of floatingButtonHeight can receive null even though
     * the value starts at 0.
     */
    fun setFloatingButtonHeight(height: Int?){
        _floatingButtonHeight.value = height
    }

}
