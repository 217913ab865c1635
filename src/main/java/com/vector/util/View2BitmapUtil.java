package com.vector.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class View2BitmapUtil {

    /**
     * Lays the view out at its own width and the given height (e.g. a page taller than the
     * screen), draws it, then puts its layout back.
     */
    public static Bitmap getAllBitmap(View view, int height) {
        int width = view.getWidth();
        int oldHeight = view.getHeight();
        layout(view, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        layout(view, width, oldHeight);
        return bitmap;
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /**
     * Total height of the items the adapter holds, measured at the list's width.
     */
    public static int getMaxHeight(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(widthSpec, heightSpec);
            height += holder.itemView.getMeasuredHeight();
        }
        return height;
    }

    /**
     * Writes the bitmap to filePath (PNG for ".png", JPEG otherwise); returns the path, or null when
     * writing fails.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(filePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return filePath;
        } catch (IOException e) {
            return null;
        }
    }
}
