/*
 * Binding adapters for TextView. One opens a URL on click, one turns a single substring of a text
 * into a tappable link, one turns on inter-word justification on newer Android versions, and one
 * picks a text colour from a flag and a colour string. Both link adapters start ACTION_VIEW
 * intents from an activity, so they do nothing when none is available.
 */
package ro.privavel.mydigi.tools.bindings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import ro.privavel.mydigi.R

/**
 * If any argument is null, no click listener is set here. The URL is parsed only when the view is
 * clicked.
 */
@BindingAdapter("setActivity", "setUrl")
fun setAboutTextView(nTextView: TextView?, nActivity: AppCompatActivity?, nUrl: String?) {
    nTextView?.let {
        nActivity?.let {
            nUrl?.let {
                nTextView.setOnClickListener {
                    nActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nUrl)))
                }
            }
        }
    }
}

@BindingAdapter("setText", "setLinkText", "setLinkUrl")
fun setPartiallyHyperlinkTextView(nTextView: TextView?, nAllText: String, nSelectedText: String, nUrl: String) {
    nTextView?.let { textView ->
        val mContext: Context = textView.context
        // The view's context must itself be an Activity. A wrapped context gives null, and then
        // this adapter sets no text at all.
        val mActivity: Activity? = when (mContext) {
            is Activity -> {
                mContext
            }
            else -> {
                null
            }
        }

        mActivity?.let {
            val mSpannableString: SpannableString = SpannableString(nAllText)

            // Only the first occurrence is linked. For example, the text "Read terms and terms"
            // with link text "terms" gives start 5 and end 5 + 5 = 10.
            val mStartIndexOfLink: Int = nAllText.indexOf(nSelectedText)
            // When the link text does not occur, the plain text is shown. Because let is inline,
            // this return leaves the whole adapter function, not just the lambda.
            if (mStartIndexOfLink == -1) {
                textView.text = nAllText
                return
            }

            val mEndIndexOfLink: Int = mStartIndexOfLink + nSelectedText.length
            mSpannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nUrl)))
                        }

                        // Calling super first keeps the default link paint. Then the underline is
                        // removed and the colour is replaced with lightBlue.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.apply {
                                isUnderlineText = false
                                color = ContextCompat.getColor(mContext, R.color.lightBlue)
                            }
                        }
                    },
                    mStartIndexOfLink,
                    mEndIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.apply {
                text = mSpannableString
                // The ClickableSpan receives taps only with LinkMovementMethod set. The
                // transparent highlight hides the pressed-state background.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
    }
}

@BindingAdapter("setJustification")
fun setTextJustificationMode(nTextView: TextView, nSetJustification: Boolean?) {
    nSetJustification?.let {
        // justificationMode exists only from API 29 (Q), so older devices keep the default
        // alignment. Any non-null value, false included, reaches this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            nTextView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}

@BindingAdapter("setIsSubcatgoriesVisible", "setLabelColor")
fun setUpTextViewTint(nTextView: TextView, nIsSubcatgoriesVisible: Boolean?, nLabelColor: String?) {
    nIsSubcatgoriesVisible?.let {
        nLabelColor?.let {
            nTextView.apply {
                // True forces dot_blue. Otherwise nLabelColor is parsed as a colour string such as
                // "#FF0000", and Color.parseColor throws IllegalArgumentException for text it
                // cannot parse.
                if (nIsSubcatgoriesVisible) {
                    setTextColor(ContextCompat.getColor(nTextView.context, R.color.dot_blue))
                } else {
                    setTextColor(Color.parseColor(nLabelColor))
                }
            }
        }
    }
}
