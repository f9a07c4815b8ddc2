/*
 * Helpers that attach behavior to an EditText. They can drop focusability for a moment, run a
 * block on a click or when focus is gained, report the full text after each change, and handle the
 * keyboard's Done action. Click, focus and editor-action listeners are set, so a later call
 * replaces the earlier listener. Text watchers are added, so repeated calls stack up. The mask
 * variant fills default arguments, then calls setImeActionDone.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EditTextExtensionsKt {
    /**
     * Focus goes off at once and comes back 100 ms later, through a Runnable posted on the view's
     * queue.
     */
    public static final void resetFocusDelayed(final EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setFocusable(false);
        editText.postDelayed(new Runnable() {
            @Override
            public final void run() {
                editText.setFocusable(true);
                // setFocusable(false) also clears focusability in touch mode, so both flags must
                // be restored for a tap to focus the field again.
                editText.setFocusableInTouchMode(true);
            }
        }, 100L);
    }

    /**
     * The same block runs on every click and on every gain of focus. Losing focus does nothing.
     */
    public static final void setOnClickOrFocusListener(EditText editText, final Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(block, "$block");
                block.invoke();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                Intrinsics.checkNotNullParameter(block, "$block");
                if (hasFocus) {
                    block.invoke();
                }
            }
        });
    }

    /**
     * The returned watcher can be passed to removeTextChangedListener. The block gets the whole
     * text as a String after each change, including changes made with setText.
     */
    public static final TextWatcher addAfterTextChangedListener(EditText editText, final Function1<? super String, Unit> block) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                block.invoke(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        editText.addTextChangedListener(textWatcher);
        return textWatcher;
    }

    /**
     * block may be null. In that case Done hides the soft keyboard of the Activity found from the
     * view's context, and does nothing if no Activity is found.
     */
    public static final void setImeActionDone(final EditText editText, int inputType, final Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // IME_ACTION_DONE is ORed into the current options, so flags set earlier are kept.
        editText.setImeOptions(editText.getImeOptions() | EditorInfo.IME_ACTION_DONE);
        // setRawInputType changes only the content type number, leaving the key listener and
        // transformation as they are.
        editText.setRawInputType(inputType);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Intrinsics.checkNotNullParameter(editText, "$this_onImeActionDone");
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (block != null) {
                        block.invoke();
                    } else {
                        Context context = editText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        Activity activity = AndroidExtensionsKt.findActivity(context, 5);
                        if (activity != null) {
                            AndroidExtensionsKt.hideSoftKeyboard(activity);
                        }
                    }
                    // Returning true consumes Done so the default handling is skipped. Any other
                    // action returns false and keeps its default behavior.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Bit 1 of mask makes the input type InputType.TYPE_CLASS_TEXT, and bit 2 makes the block
     * null; marker is ignored.
     */
    public static void setImeActionDoneDefault(EditText editText, int inputType, Function0 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        if ((mask & 2) != 0) {
            block = null;
        }
        // Example: mask 3 gives TYPE_CLASS_TEXT and a null block, so Done just hides the keyboard.
        setImeActionDone(editText, inputType, block);
    }
}
