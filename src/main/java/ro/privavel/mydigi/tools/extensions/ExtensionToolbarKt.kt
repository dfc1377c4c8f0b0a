package ro.privavel.mydigi.tools.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/**
 * Animates the Toolbar navigation icon before replacing it.
 */
fun Toolbar.bubbleNavigationIcon(newIcon: Drawable?) {
    // A null icon leaves the current one in place and skips the animation.
    if (newIcon == null) return

    // Find the ImageButton inside the toolbar; with none yet, the icon is set without animation
    val navButton = children.find { it is ImageButton } as? ImageButton ?: run { navigationIcon = newIcon; return }

    // Bubble the current icon
    navButton.animate()
        .scaleX(0.8f)
        .scaleY(0.8f)
        .setDuration(60)
        .withEndAction {
            // Replace the icon with the new one
            navigationIcon = newIcon
            // Animate it back to full scale
            navButton.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(60)
                .start()
        }
        .start()
}
