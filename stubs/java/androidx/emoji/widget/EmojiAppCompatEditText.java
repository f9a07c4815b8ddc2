// Stand-in for EmojiCompat's EmojiAppCompatEditText (androidx.emoji:emoji-appcompat, not served by Maven Central).
// Own code: the view as the layouts and callers use it. Emoji are drawn by the platform's own
// font here, so it is the plain appcompat view.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context) {
        super(context);
    }

    public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
