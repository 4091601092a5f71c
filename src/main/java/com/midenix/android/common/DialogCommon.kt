/*
 * Builds and shows MaterialDialog popups from activities and fragments, using a custom layout
 * whose title, message and button TextViews are filled in and wired to caller lambdas. Every
 * function runs the same sequence: create the dialog with a cancel flag, corner radius, layout and
 * a 280 dp width cap; look up views by id on the dialog; set texts; attach click listeners that
 * run the caller's action and then dismiss; finally show. The variants differ in layout
 * (dialog_content with one button, dialog_content_sc with a cancel button too), cancelability and
 * corner radius. showDialogAgree also replaces the message with styled privacy text whose two
 * title segments open web pages.
 */
package com.midenix.android.common

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.midenix.android.R
import com.midenix.android.base.App
import com.midenix.android.utils.ScreenUtil
import com.example.projecttest.net.IpManager

/**
 * Single-button dialog for activities. With cancelable(false), back press and outside taps do not
 * close it, so only tv_sure dismisses it. The listener runs positiveAction before dismiss, so the
 * action runs while the dialog is still showing.
 */
fun AppCompatActivity.showDialog(
    message: String, title: String = "温馨提示", positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {},
) {
    // maxWidth(literal) takes pixels, hence dp2px; on wide screens the dialog is held to 280 dp.
    val dialog = MaterialDialog(this)
        .cancelable(false)
        .cornerRadius(15F)
        .customView(R.layout.dialog_content)
        .maxWidth(literal = ScreenUtil.dp2px(this, 280F))
    // These lookups resolve against the view that customView has already inflated, so the layout
    // must contain each id used here.
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_sure).text = positiveButtonText
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        positiveAction.invoke()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Fragment twin of the activity version. requireContext() needs the fragment to be attached when
 * called. This one is cancelable, so a back press or outside tap closes it without running
 * positiveAction.
 */
fun Fragment.showDialog(
    message: String, title: String = "温馨提示", positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {}
) {
    val dialog = MaterialDialog(requireContext())
        .cancelable(true)
        .cornerRadius(15F)
        .customView(R.layout.dialog_content)
        .maxWidth(literal = ScreenUtil.dp2px(requireContext(), 280F))
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_sure).text = positiveButtonText
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        positiveAction.invoke()
        dialog.dismiss()
    }
    dialog.show()
}


/**
 * Two-button variant on dialog_content_sc; each button runs its own action and then dismisses.
 * Because it is cancelable, closing it with back or an outside tap invokes neither action.
 */
fun AppCompatActivity.showDialogSC(
    message: String, title: String = "提示", positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {},

    ) {
    val dialog = MaterialDialog(this)
        .cancelable(true)
        .cornerRadius(8F)
        .customView(R.layout.dialog_content_sc)
        .maxWidth(literal = ScreenUtil.dp2px(this, 280F))
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_sure).text = positiveButtonText
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        positiveAction.invoke()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tv_cancel).text = negativeButtonText
    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        negativeAction.invoke()
        dialog.dismiss()
    }
    dialog.show()


}

/**
 * Fragment twin of the activity two-button dialog; requireContext() requires an attached fragment
 * at call time.
 */
fun Fragment.showDialogSC(
    message: String, title: String = "提示", positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {},

    ) {
    val dialog = MaterialDialog(requireContext())
        .cancelable(true)
        .cornerRadius(8F)
        .customView(R.layout.dialog_content_sc)
        .maxWidth(literal = ScreenUtil.dp2px(requireContext(), 280F))
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_sure).text = positiveButtonText
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        positiveAction.invoke()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tv_cancel).text = negativeButtonText
    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        negativeAction.invoke()
        dialog.dismiss()
    }
    dialog.show()


}


/**
 * Same as Fragment.showDialogSC but not cancelable, so the user can only leave by pressing one of
 * the two buttons.
 */
fun Fragment.showDialogSCNot(
    message: String, title: String = "提示", positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {},

    ) {
    val dialog = MaterialDialog(requireContext())
        .cancelable(false)
        .cornerRadius(8F)
        .customView(R.layout.dialog_content_sc)
        .maxWidth(literal = ScreenUtil.dp2px(requireContext(), 280F))
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_sure).text = positiveButtonText
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        positiveAction.invoke()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tv_cancel).text = negativeButtonText
    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        negativeAction.invoke()
        dialog.dismiss()
    }
    dialog.show()


}


/**
 * Non-cancelable two-button consent dialog. The message argument is set first, then overwritten by
 * the privacy string, so callers' message text is not what ends up displayed.
 */
fun AppCompatActivity.showDialogAgree(
    message: String,
    title: String = "提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {},

    ) {
    val dialog = MaterialDialog(this)
        .cancelable(false)
        .cornerRadius(8F)
        .customView(R.layout.dialog_content_sc)
        .maxWidth(literal = ScreenUtil.dp2px(this, 280F))
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_sure).text = positiveButtonText
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        positiveAction.invoke()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tv_cancel).text = negativeButtonText
    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        negativeAction.invoke()
        dialog.dismiss()
    }

    // Replace the message with the privacy text, making both document titles bold, clickable links
    val str = getString(R.string.privacy)
    // Ranges are half-open: if the first title marker starts at index 10, its six characters give
    // userEnd 16, and the span covers indices 10 through 15.
    val spannableString = SpannableString(str)
    val userStart = str.indexOf("《用户协议》")
    val userEnd = userStart + "《用户协议》".length
    val privacyStart = str.indexOf("《隐私政策》")
    val privacyEnd = privacyStart + "《隐私政策》".length
    // Tapping opens a web page whose address joins the base from IpManager with the agreement path
    // held in the app view model's URL config. updateDrawState replaces the default link look with
    // color_blue and no underline.
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startWebNP(this@showDialogAgree, IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.agreement)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@showDialogAgree, R.color.color_blue)
            ds.isUnderlineText = false
        }
    }
    spannableString.setSpan(clickableSpan, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Same styling as the first link, but it opens the privacy path from the same URL config.
    val clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startWebNP(this@showDialogAgree, IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.privacy)

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@showDialogAgree, R.color.color_blue)
            ds.isUnderlineText = false
        }
    }
    spannableString.setSpan(clickableSpan, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(clickableSpan2, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Bold is laid over the same ranges as the links, so each title shows as bold blue text.
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        userStart,
        userEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        privacyStart,
        privacyEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Setting the spannable replaces the plain message set earlier.
    dialog.findViewById<TextView>(R.id.tv_Msg).text = spannableString
    val tvMsg = dialog.findViewById<TextView>(R.id.tv_Msg)
    // LinkMovementMethod routes touches on the TextView to ClickableSpan.onClick; without it, taps
    // on the titles would do nothing.
    tvMsg.movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the background flash on the pressed span, and left gravity
    // aligns this longer text to the start.
    tvMsg.highlightColor = Color.TRANSPARENT
    tvMsg.gravity = Gravity.LEFT
    // Shown only after the text and links are in place, so the dialog first appears with the final
    // content.
    dialog.show()

}
