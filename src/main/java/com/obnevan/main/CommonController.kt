/*
 * Loads data for the main screen's bottom navigation icons and benefit banners through
 * MainRepository and hands results to a single CallbackListener, which attachCallbackListener must
 * set before either request runs. Each request maps success, an unexpected response type and a
 * network error onto listener calls, so the listener hears back on every outcome rather than
 * getting an error. For the navigation icons, a DispIconVO built from loadBottomGnbList is posted
 * at once on the main thread. The network result, or the same local list if that fails, is
 * delivered later, so initBottomGnbIcon is called twice per request.
 */
package com.obnevan.main

import com.obnevan.common.data.HmallFirebaseRemoteConfig
import com.obnevan.common.lib.Log
import com.obnevan.common.network.common.HmallApiError
import com.obnevan.common.network.repository.MainRepository
import com.obnevan.common.network.vo.BenefitBannerResponse
import com.obnevan.common.network.vo.BenefitBannerVO
import com.obnevan.common.network.vo.BottomGnbVO
import com.obnevan.common.network.vo.DispIconVO
import com.obnevan.common.network.vo.HmallDispIconResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommonController {



    /**
     * Holds the single receiver of all results; a later attachCallbackListener call replaces it.
     */
    lateinit var mCallBackListener: CallbackListener


    private fun setCallbackListener(callbackListener: CallbackListener) {
        this.mCallBackListener = callbackListener
    }




    interface CallbackListener {
        fun initBottomGnbIcon(data: DispIconVO)
        fun fetchBenefitBanner(isSuccess : Boolean,data: List<BenefitBannerVO>)
    }

    fun attachCallbackListener(callbackListener: CallbackListener) {
        setCallbackListener(callbackListener)
    }


    fun requestBenefitBanner() {

        // A new MainRepository is made per call; the two lambdas are its success and error
        // callbacks.
        MainRepository().requestBenefitBanner(
            { response ->
                handleBenefitBannerResponse(response)
            },
            { error ->
                handleBenefitBannerError(error)
            }
        )
    }

    /**
     * The response arrives untyped, and a cast to another type throws and lands in the catch.
     * Example: a respData.bnnrList of three items gives fetchBenefitBanner(true, those three),
     * while null or zero items gives (false, empty list).
     */
    private fun handleBenefitBannerResponse(response: Any) {
        try {
            val res: BenefitBannerResponse = response as BenefitBannerResponse
            val bnnrList = res.respData.bnnrList
            if(bnnrList!=null && bnnrList.size > 0)
                mCallBackListener.fetchBenefitBanner(true,bnnrList)
            else mCallBackListener.fetchBenefitBanner(false,emptyList())
        } catch (E:Exception) {
            Log.d("GHTEST_ICON", "error: "+ E.message.toString())
            mCallBackListener.fetchBenefitBanner(false,emptyList())
        }
    }

    /**
     * A network error is reported the same way as an empty banner list.
     */
    private fun handleBenefitBannerError(error: HmallApiError) {
        mCallBackListener.fetchBenefitBanner(false,emptyList())
    }

    fun requestBottomGnbIcon() {
        Log.d("GHTEST_ICON", "requestBottomGnbIcon call from MainActControl")

        //초기 아이콘 설정
        CoroutineScope(Dispatchers.Main).launch {
            // 더미 데이터를 직접 리스트로 생성
            val dummyList = loadBottomGnbList()
            // The same fixed DispIconVO arguments are repeated in both failure handlers below;
            // keep all three in step when changing one.
            val dummyIconVO = DispIconVO(
                "dp.clt.00001",
                "",
                null,
                null,
                null,
                null,
                "0",
                dummyList
            )
            // Posted to the main thread so the bar can be drawn before the network reply. That
            // reply then calls initBottomGnbIcon again with server data or the same local list.
            mCallBackListener.initBottomGnbIcon(dummyIconVO)
        }

        // 기존 API 요청 로직
        MainRepository().requestBottomGnbIcon(
            { response ->
                handleBottomGnbIconResponse(response)
            },
            { error ->
                handleBottomGnbIconError(error)
            }
        )
    }

    /**
     * Builds five tabs in fixed order, where only the third comes from the remote-config JSON
     * string.
     */
    fun loadBottomGnbList(): List<BottomGnbVO> {
        return try {
            val jsonString = HmallFirebaseRemoteConfig.instance.dummyData // 더미 데이터
            // JSONObject throws on a malformed string, and getString throws when tabName,
            // dispImflNm or dispUrl is missing, so any of these sends control to the catch branch.
            val jsonObject = JSONObject(jsonString)

            // UI 데이터에 적용할 더미 데이터
            val bottomGnbList = listOf(
                BottomGnbVO("홈", null, null, ""),
                BottomGnbVO("카테고리", null, null, ""),
                BottomGnbVO(
                    jsonObject.getString("tabName"),
                    jsonObject.getString("dispImflNm"),
                    jsonObject.getString("dispUrl"),
                    "미지정"
                ),
                BottomGnbVO("마이페이지", null, null, ""),
                BottomGnbVO("최근본쇼핑", null, null, "")
            )

            // 리스트 반환
            ArrayList(bottomGnbList)

        } catch (e: Exception) {
            // Here the third tab takes built-in values in place of the remote-config ones; the
            // other four tabs match the try branch.
            Log.d("dummyData catch !!!")

            val bottomGnbList = listOf(
                BottomGnbVO("홈", null, null, ""),
                BottomGnbVO("카테고리", null, null, ""),
                BottomGnbVO(
                    "페이지", "MH/MH002/20250509/112952/hm094020250509112952.webp",
                    "https://www.shop.example/md/dpa/searchSpexSectItem?sectId=3107351",
                    "미지정"
                ),
                BottomGnbVO("마이페이지", null, null, ""),
                BottomGnbVO("최근본쇼핑", null, null, "")
            )

            // 일반 ArrayList 반환
            ArrayList(bottomGnbList)
        }
    }


    private fun handleBottomGnbIconResponse(response: Any) {
        Log.d("GHTEST_ICON", "UX-11253  requestBottomGnbIcon call SUCCESS")
        try {
            // A response of any other type throws ClassCastException, which falls back to the
            // local list just as a network failure does.
            val res: HmallDispIconResponse = response as HmallDispIconResponse
            val data: DispIconVO = res.respData

            mCallBackListener.initBottomGnbIcon(data)
        } catch (E:Exception) {
            Log.d(MainActControl.logTag,E.message)
            // 더미 데이터를 직접 리스트로 생성
            val dummyList = loadBottomGnbList()
            val dummyIconVO = DispIconVO(
                "dp.clt.00001",
                "",
                null,
                null,
                null,
                null,
                "0",
                dummyList
            )
            mCallBackListener.initBottomGnbIcon(dummyIconVO)
        }
    }

    private fun handleBottomGnbIconError(error: HmallApiError) {
        Log.d("GHTEST_ICON", "UX-11253  requestBottomGnbIcon call FAILURE")
        // 더미 데이터를 직접 리스트로 생성
        val dummyList = loadBottomGnbList()
        val dummyIconVO = DispIconVO(
            "dp.clt.00001",
            "",
            null,
            null,
            null,
            null,
            "0",
            dummyList
        )
        mCallBackListener.initBottomGnbIcon(dummyIconVO)
    }

    }
