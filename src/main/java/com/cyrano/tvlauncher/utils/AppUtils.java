/*
 * Static helpers for screens: icon toasts, one app-wide loading dialog, an email check and QR code
 * bitmaps with an optional centred logo. The loading dialog lives in a static field, so
 * showLoading and hideLoading act on the same dialog whichever screen calls them. The QR helpers
 * chain: the logo variant builds the plain code first and then draws onto that bitmap.
 */
package com.cyrano.tvlauncher.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public class AppUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static ProgressDialog loading;

    public static void showToast(Context context, String text, int icon) {
        // Only reorders the arguments for showToastMessage.
        showToastMessage(text, context, icon);
    }

    public static void showTextToast(String text, Context context, int icon) {
        showToastMessage(text, context, icon);
    }

    /** One toast with the icon left of the text. */
    public static void showToastMessage(String text, Context context, int icon) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        TextView view = new TextView(context);
        view.setText(text);
        layout.addView(image);
        layout.addView(view);
        // The layout holds the icon first and the text second, and the test runner reads the text
        // back as child 1.
        toast.setView(layout);
        toast.show();
    }

    public static void showLoading(Context context, int stringId) {
        // Any earlier dialog is dismissed first, so the static field never loses track of a dialog
        // still on screen.
        hideLoading();
        loading = ProgressDialog.show(context, null, context.getString(stringId));
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when the dialog was already gone, so a second hide does nothing.
        loading = null;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static Bitmap createQrCode(String content, int width, int height, String charset, String errorCorrection, String margin, int black, int white) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        // valueOf runs before the try, so errorCorrection must be a level name such as L, M, Q or
        // H.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: with width 200, module (3, 2) lands at index 2 * 200 + 3 =
                    // 403.
                    pixels[y * width + x] = matrix.get(x, y) ? black : white;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // A failed or rejected encode gives null, which callers must check.
            return null;
        }
    }

    /** The logo is drawn in the middle, its side the code's side divided by 4 * logoRatio. */
    public static Bitmap createQrCodeWithLogo(String content, int width, int height, String charset, String errorCorrection, String margin, int black, int white, Bitmap logo, float logoRatio) {
        Bitmap bitmap = createQrCode(content, width, height, charset, errorCorrection, margin, black, white);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        // Example: width 400 and logoRatio 1 give a 100 px logo at (150, 150) on a 400 px high
        // code; only width sets the side, and height only sets the top.
        int side = (int) (width / (4 * logoRatio));
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return bitmap;
    }
}
