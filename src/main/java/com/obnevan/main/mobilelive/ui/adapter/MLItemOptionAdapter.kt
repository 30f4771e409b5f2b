/*
 * Shows a fixed list of option strings, one row each, with the option as the row's text. Each bind
 * logs the option and puts a click listener on a child view that logs the row's position.
 */
package com.obnevan.main.mobilelive.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnevan.R
import com.obnevan.databinding.ItemMlitemOptionBinding

class MLItemOptionAdapter (
    private val options: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ViewHolder 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMlitemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MLItemOptionViewHolder(binding)
    }

    // 데이터 바인딩
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MLItemOptionViewHolder).bind(options[position])

        // The !! throws if the row layout lacks this view. The listener is replaced on every bind,
        // so it logs the position of the latest bind.
        val 선택하기 = holder.itemView.findViewById<ConstraintLayout>(R.id.Da)!!
        선택하기.setOnClickListener {
            Log.d("GHTEST", "[product] onBindViewHolder pos: " + position)
        }
    }

    // 아이템 개수 반환
    override fun getItemCount(): Int = options.size

    // ViewHolder 클래스 정의
    class MLItemOptionViewHolder(private val binding: ItemMlitemOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: String) {

            Log.d("GHTEST", "[product] bind option = " + option)

            // The option string is displayed verbatim, with no formatting.
            binding.tvCsName.text = option
        }


    }
}
