/*
 * Shows a confirmation dialog that lists the customer's marketing-consent choices, each given as a
 * "Y"-or-other string and shown as agree or reject. onCreate inflates the binding, clears the
 * window background, blocks outside-touch cancelling, then fills the texts and wires the confirm
 * button. Closing goes through the overridden dismiss, so the listener hears about it first.
 */
package com.obnevan.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.obnevan.databinding.DialogHmallMktgConfirmBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HmallMktgDialog (
    pCon : Context,
    val custMktgAgrYn : String,
    val emailAgrYn : String,
    val smsAgrYn : String,
    val tellAgrYn : String,
    val paperAgrYn : String,
    val mktgAgrYn : String,
    val nghtAgrYn : String,
    val listener: MktgDialogListener
    ) : Dialog(pCon){

    /**
     * Assigned in onCreate; initData and initListener read it, so calling them earlier throws for
     * an uninitialized lateinit.
     */
    lateinit var binding : DialogHmallMktgConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogHmallMktgConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 배경 투명 처리
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //외부 터치가 되지 않도록 flase
        setCanceledOnTouchOutside(false)

        //정보 표시 및 확인 버튼 리스너
        initData()
        initListener()
    }

    override fun dismiss() {
        // Runs before the real dismiss, so the listener fires on the confirm button and on any
        // other call to dismiss.
        listener.dismiss()
        super.dismiss()
    }

    /**
     * 정보 표시
     */
    fun initData() {
        // Uses the device's default locale and the current time, giving a dotted year, month and
        // day in the title.
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val dateFormat = sdf.format(Date())

        binding.tvMainTitle.text = "[예시스토어 $dateFormat]\n맞춤형 마케팅 정보 수신 여부가\n아래와 같이 처리되었습니다."
        binding.tvCustMktg.text = " • 맞춤형 마케팅 : ${custMktgAgrYn.ynToAgreeReject()}"
        binding.tvEmail.text = " • 이메일 : ${emailAgrYn.ynToAgreeReject()}"
        binding.tvSms.text = " • 문자 : ${smsAgrYn.ynToAgreeReject()}"
        binding.tvTell.text = " • 전화(보험상담 등) : ${tellAgrYn.ynToAgreeReject()}"
        binding.tvPaper.text = " • 지류 : ${paperAgrYn.ynToAgreeReject()}"
        binding.tvMktg.text = " • 광고성 알림 : ${mktgAgrYn.ynToAgreeReject()}"
        binding.tvNghtMktg.text = " • 야간 알림 : ${nghtAgrYn.ynToAgreeReject()}"

        // Only an exact "N" shows the delay notice; any other value hides it, even though
        // ynToAgreeReject shows it as reject.
        if ("N" == custMktgAgrYn) {
            binding.tvNotice.visibility = View.VISIBLE
            binding.tvNotice.text = " ※ 미수신 처리가 최종 반영되기까지 1~2일 정도 소요될 수 있습니다."
        } else {
            binding.tvNotice.visibility = View.GONE
        }
    }
    fun initListener(){
        binding.btnConfirm.setOnClickListener{
            dismiss()
        }
    }

    fun String.ynToAgreeReject() : String {
        // Only an exact uppercase "Y" becomes agree; anything else, such as a lowercase "y",
        // becomes reject.
        return if("Y" == this) "동의" else "거부"
    }

    /**
     * 완료 리스너
     */
    interface MktgDialogListener {
        fun dismiss()
    }
}
