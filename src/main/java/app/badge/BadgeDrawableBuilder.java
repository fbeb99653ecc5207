package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The toolbar's drawer icon (three bars, in color) with a count in a small circle at its top right,
 * drawn while visible and a text is set.
 */
public class BadgeDrawableBuilder extends DrawerArrowDrawable {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private boolean badgeVisible;

    public BadgeDrawableBuilder(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setText(@Nullable String text) {
        this.text = text;
        invalidateSelf();
    }

    public void setVisible(boolean visible) {
        badgeVisible = visible;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (!badgeVisible || text == null) {
            return;
        }
        Rect bounds = getBounds();
        float radius = bounds.width() / 4f;
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        badgePaint.setColor(getColor());
        canvas.drawCircle(cx, cy, radius, badgePaint);
        textPaint.setTextSize(radius * 1.3f);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
