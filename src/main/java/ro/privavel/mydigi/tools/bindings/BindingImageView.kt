/*
 * Binding adapters for image views. They set an image from a resource id, tint and choose an
 * expand or collapse arrow, pick the Wi-Fi status images, and choose a bottom icon from an id. The
 * adapters with nullable values do nothing when given null, so the view keeps its current image.
 */
package ro.privavel.mydigi.tools.bindings

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ro.privavel.mydigi.R

@BindingAdapter("setImageRes")
fun ImageView.setUpImageViewFromRes(nImgRes: Int?){

    if (nImgRes != null){
        this.setImageResource(nImgRes)
    }
}

@BindingAdapter("setIsSubcatgoriesVisible")
fun ImageView.setUpImageViewTint(nIsSubcatgoriesVisible: Boolean){

    if (nIsSubcatgoriesVisible){

        // SRC_IN keeps the drawable's shape and alpha but paints it in a single color. The arrow
        // is blue and points down when subcategories are shown, and is black and points right
        // otherwise.
        this.setColorFilter(
            ContextCompat.getColor(this.context, R.color.dot_blue),
            android.graphics.PorterDuff.Mode.SRC_IN);
        this.setImageResource(R.drawable.ic_arrow_down)
    } else{
        this.setColorFilter(
            ContextCompat.getColor(this.context, R.color.black),
            android.graphics.PorterDuff.Mode.SRC_IN);
        this.setImageResource(R.drawable.ic_arrow_right)
    }

}

@BindingAdapter("setWiFiErrorCode", "setSuccessImage", "setErrorImage")
fun ImageView.setWiFiErrorImageIcon(nWifiErrorCode: Int?,
                                    nSuccessImage: ImageView?,
                                    nErrorImage: ImageView?){

    // All three values must be bound; otherwise neither image is touched.
    if (nWifiErrorCode != null
        && nSuccessImage != null
        && nErrorImage != null){

        when(nWifiErrorCode){

            // Code 1 shows the success image. Every other code hides it and shows the error image
            // instead.
            1 -> {

                nSuccessImage.visibility = View.VISIBLE
                nErrorImage.visibility = View.GONE
            }

            else -> {
                nSuccessImage.visibility = View.GONE
                nErrorImage.visibility = View.VISIBLE

                when(nWifiErrorCode){
                    4 -> {
                        nErrorImage.setImageResource(R.drawable.wifi_error_robot)
                    }
                    5 -> {
                        nErrorImage.setImageResource(R.drawable.wifi_error_router)
                    }
                    2 -> {
                        nErrorImage.setImageResource(R.drawable.wifi_error_tool_box)
                    }
                    3 -> {
                        nErrorImage.setImageResource(R.drawable.wifi_client_error)
                    }
                    else -> {
                        nErrorImage.setImageResource(R.drawable.wifi_error_robot)
                    }
                }
            }
        }
    }
}

@BindingAdapter("setWifiBottomIcon")
fun ImageView.setWifiBottomIcon(nWifiIconId: Int?){

    if (nWifiIconId != null){

        // Ids 1 to 4 each pick their own icon. Any other id, such as 9, reuses the icon for id 1.
        when(nWifiIconId){
            1 -> {
                this.setImageResource(R.drawable.wifi_error_bottom_icon)
            }
            2 -> {
                this.setImageResource(R.drawable.wifi_router_icon)
            }
            3 -> {
                this.setImageResource(R.drawable.wifi_invoices_icon)
            }
            4 -> {
                this.setImageResource(R.drawable.wifi_testare_viteza_icon)
            }
            else -> {
                this.setImageResource(R.drawable.wifi_error_bottom_icon)
            }
        }
    }

}
