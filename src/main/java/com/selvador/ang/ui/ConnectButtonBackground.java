/*
 * Draws the backdrop of a connect button: a faint disc that fills the view, a second faint disc
 * around the button whose size follows scale, and a ring of sixteen rounded dashes. The ring is
 * scaled about the centre and rotated. It is pre-rendered into mask from the widths of the view
 * and the button once bindConnectButton has supplied the button. setConnecting drives the
 * animation from background threads: one steps rotation and requests redraws, others move scale
 * between 0 and 1 in steps of 0.05. All of them share the public fields that onDraw reads.
 */
package com.selvador.ang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvador.ang.R;

public class ConnectButtonBackground extends View {

    public boolean initialized = false;
    public View connectButton;
    public float centerRadius;
    public float circleRadius;
    public float dotRadius;
    public float dotLength;
    public float loadingLength;
    public Bitmap mask;
    public Paint paint = new Paint();
    public float rotation;
    public boolean connecting = false;
    public float scale = 0f;
    public RectF rect = new RectF();
    public Thread animationThread;

    public ConnectButtonBackground(Context context) {
        super(context);
    }

    public ConnectButtonBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectButtonBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindConnectButton(View view) {
        this.connectButton = view;
    }

    public void initializeMask() {
        paint.setAntiAlias(true);
        // Halves widths with a shift: a 120-pixel button gives centerRadius 60, and a 320-pixel
        // view gives circleRadius 160, which is also used as the centre's x and y.
        centerRadius = connectButton.getWidth()>>1;
        circleRadius = getWidth()>>1;
        // With a height of 320, dotLength is 20, dotRadius about 3.33 and loadingLength about
        // 23.33.
        dotLength = getHeight() / 16f;
        dotRadius = dotLength / 6f;
        loadingLength = dotLength + dotRadius;
        paint.setColor(getContext().getResources().getColor(R.color.colorPrimary));

        // draw a single rounded dash
        Bitmap oneMask = Bitmap.createBitmap((int)dotRadius * 2, (int)dotLength, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oneMask);
        canvas.drawCircle(dotRadius, dotRadius, dotRadius, paint);
        canvas.drawCircle(dotRadius, dotLength - dotRadius, dotRadius, paint);
        canvas.drawRect(0, dotRadius, dotRadius * 2, dotLength - dotRadius, paint);

        // place the dashes around the circle with fading alpha
        mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(mask);
        float left = circleRadius - dotRadius;
        // The lower end of the dash sits three dot radii above a circle of centerRadius around the
        // centre, so the ring clears a concentric button.
        float top = circleRadius - centerRadius - dotLength - dotRadius * 3;
        int loadingCount = 16;
        for (int i = 0;i < loadingCount;i ++) {
            // Alpha falls by 8 per dash, from 17<<3 = 136 at i=0 to 2<<3 = 16 at i=15, and each
            // dash is turned a further 22.5 degrees counter-clockwise.
            paint.setAlpha((loadingCount - i + 1) << 3);
            canvas.save();
            canvas.rotate(360f * -i / loadingCount, circleRadius, circleRadius);
            canvas.drawBitmap(oneMask, left, top, paint);
            canvas.restore();
        }
        paint.setAlpha(255);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // initializeMask reads the measured sizes of both views, so it runs only after a button is
        // bound. Until then the radii stay 0 and mask is null.
        if (!initialized && connectButton != null)  {
            initializeMask();
        }
        paint.setColor(0x0a000000);
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);
        // This disc grows from centerRadius+dotLength at scale 0 to
        // centerRadius+2*dotLength+dotRadius at scale 1. It is painted over the first disc in the
        // same low-alpha black, so the overlap shows darker.
        canvas.drawCircle(circleRadius, circleRadius, centerRadius + loadingLength * scale + dotLength, paint);
        paint.setColor(Color.WHITE);
        canvas.save();
        canvas.rotate(rotation, getWidth()>>1, getHeight()>>1);
        // Shrinks the mask about the centre: a width of 200 at scale 0.5 gives w 100, left 50 and
        // right 150.
        float w = getWidth() * scale;
        float h = getHeight() * scale;
        rect.left = (getWidth() - w) / 2f;
        rect.top = (getHeight() - h) / 2f;
        rect.right = rect.left + w;
        rect.bottom = rect.top + h;
        // Exceptions from drawing the mask are printed instead of leaving onDraw.
        try {
            canvas.drawBitmap(mask, null, rect, paint);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAnimation() {
        // Interrupting makes the previous spinner's sleep throw, which ends its loop, so only the
        // newest thread keeps stepping rotation.
        if (animationThread != null) {
            animationThread.interrupt();
        }
        animationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // After connecting turns false the loop continues until rotation wraps to
                    // exactly 0. Steps are multiples of 45 and wrap at 720, so the float stays
                    // exact and the ring stops at its starting angle.
                    while (connecting || rotation != 0) {
                        rotation += 45;
                        if (rotation >= 720) rotation -= 720;
                        // Five redraws 20 ms apart make each 45-degree step last about 100 ms.
                        for (int i = 0; i < 5; i++) {
                            post(() -> invalidate());
                            Thread.sleep(20);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Clears the field only when no newer spinner has replaced this thread.
                if (animationThread == Thread.currentThread()) animationThread = null;
            }
        });
        animationThread.start();
    }

    public void collapseLoading() {
        new Thread(() -> {
            try {
                // Shrinking from scale 1 takes 20 steps, about 400 ms, and stops early if
                // connecting becomes true. Redraws are posted only while no spinner exists,
                // because the spinner already invalidates.
                while (scale > 0f && !connecting) {
                    scale -= 0.05f;
                    if (animationThread == null)
                        post(this::invalidate);
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void expandLoading() {
        new Thread(() -> {
            try {
                // Mirrors collapseLoading, growing scale only while connecting stays true.
                while (scale < 1 && connecting) {
                    scale += 0.05f;
                    if (animationThread == null)
                        post(this::invalidate);
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
        // Turning off only starts the collapse; the spinner sees connecting false and winds down
        // to angle 0 by itself.
        if (connecting) {
            startAnimation();
            expandLoading();
        } else {
            collapseLoading();
        }
    }
}
