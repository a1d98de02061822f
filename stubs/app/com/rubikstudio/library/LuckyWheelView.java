// Stand-in for the wheel library's view: draws one slice per item (its colour, icon and text),
// turns `round` whole turns plus what brings the target slice to the top, and then tells the
// listener that index.
package com.rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.rubikstudio.library.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> data = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    private int round;
    private LuckyRoundItemSelectedListener listener;

    /**
     * Only View sees attrs here: the wheel library reads its own XML attributes, such as the
     * background colour, centre image and cursor, but this stub takes none of them and draws no
     * cursor or centre image.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        this.data = data;
        icons.clear();
        for (LuckyItem item : data) {
            icons.add(getContext().getDrawable(item.icon));
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / data.size();
        setRotation(0);
        animate().rotation(round * 360f + 360f - (index + 0.5f) * sweep).setDuration(3000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.LuckyRoundItemSelected(index);
                        }
                    }
                }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float sweep = 360f / data.size();
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < data.size(); i++) {
            LuckyItem item = data.get(i);
            paint.setColor(item.color);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, oval.centerX(), oval.centerY());
            paint.setColor(Color.BLACK);
            canvas.drawText(item.topText, oval.centerX(), oval.centerY() - radius * 0.75f, paint);
            Drawable icon = icons.get(i);
            int size = (int) (radius / 5);
            int top = (int) (oval.centerY() - radius * 0.5f - size / 2f);
            icon.setBounds((int) oval.centerX() - size / 2, top, (int) oval.centerX() + size / 2, top + size);
            icon.draw(canvas);
            canvas.restore();
        }
    }
}
