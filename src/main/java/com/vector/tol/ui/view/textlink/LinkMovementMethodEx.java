/*
 * Link movement method that finds the ClickableSpan under a tap. For URL spans it first offers the
 * URL to a LinkClickListener, and the span's own onClick runs only if the listener does not take
 * it.
 */
package com.vector.tol.ui.view.textlink;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementMethodEx extends LinkMovementMethod {
    private LinkClickListener listener;
    public LinkMovementMethodEx(LinkClickListener listener){
        this.listener=listener;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only down and up are handled here; moves, cancels and other actions go straight to the
        // base class.
        if(action == MotionEvent.ACTION_UP || action ==MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point is turned into layout coordinates: padding is taken off and scroll
            // is added, so the offset lookup also works in scrolled text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if(links[0] instanceof URLSpan){
                        final URLSpan urlSpan=(URLSpan)links[0];
                        // A true result consumes the tap and skips onClick; a null listener or a
                        // false result lets the span open normally.
                        if(listener!=null && listener.onLinkClick(urlSpan.getURL())){
                            return true;
                        }
                        links[0].onClick(widget);

                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // On press, the link's text range is selected.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            } else {
                // Outside any link the selection is cleared and the event goes on to super.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
