/*
 * Draws a round, colour-filled button with an optional image centred on it, and attaches it to an
 * activity's content view. The nested Builder gathers the image, colour, gravity and dp margins in
 * any order. create() turns the dp sizes into pixels using the screen density, builds the view and
 * adds it to the root content view, so the button is already on screen when it is returned. A
 * setter left uncalled keeps its zero value; colour 0 draws a transparent circle.
 */
package alex.aldgames.lightsoff;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A round button drawn as a filled circle with an image on it. The Builder places it over an
 * activity's content at a given gravity and margins.
 */
public class FloatingActionButton extends View {

    /**
     * Side of the square button in dp; create() scales it by density, so 56 dp at density 2.0
     * gives a 112 px view.
     */
    private static final int SIZE_DP = 56;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;

    public FloatingActionButton(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The radius is half the shorter side, so the circle fits a view that is not square; a
        // 112x112 px view gets radius 56.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, circlePaint);
        if (drawable != null) {
            // The image is drawn at its intrinsic size and centred: a 48 px image on a 112 px view
            // gets left = (112 - 48) / 2 = 32.
            int left = (width - drawable.getIntrinsicWidth()) / 2;
            int top = (height - drawable.getIntrinsicHeight()) / 2;
            // Bounds are set on every draw, so they follow the view's current size instead of the
            // size it had when the image was set.
            drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }

    public static class Builder {

        private final Activity activity;
        private Drawable drawable;
        private int buttonColor;
        private int gravity;
        private int leftMargin;
        private int topMargin;
        private int rightMargin;
        private int bottomMargin;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder withButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public Builder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Margins are in dp.
         */
        public Builder withMargins(int left, int top, int right, int bottom) {
            this.leftMargin = left;
            this.topMargin = top;
            this.rightMargin = right;
            this.bottomMargin = bottom;
            return this;
        }

        public FloatingActionButton create() {
            FloatingActionButton button = new FloatingActionButton(activity);
            button.drawable = drawable;
            // The colour goes straight into the new button's paint and takes effect on the next
            // onDraw.
            button.circlePaint.setColor(buttonColor);

            float density = activity.getResources().getDisplayMetrics().density;
            // Rounded rather than truncated: at density 1.5 this gives 84 px, and at density 2.75
            // it gives 154 px.
            int size = Math.round(SIZE_DP * density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
            // Margins are scaled by the same density, so 16 dp at density 2.75 becomes 44 px.
            params.setMargins(Math.round(leftMargin * density), Math.round(topMargin * density),
                    Math.round(rightMargin * density), Math.round(bottomMargin * density));
            // The button is added last to the content view, so it draws above every view that was
            // already there. FrameLayout.LayoutParams carries the gravity into that content view.
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(button, params);
            return button;
        }
    }
}
