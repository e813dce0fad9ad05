/*
 * Builds a modal prompt for a numeric dialog type: a full-screen translucent layer with a radial
 * shade, and a centered white card holding a message and one or two buttons. The type chooses both
 * the message and the set of buttons, and every button gets the same click listener, which can
 * tell them apart by the view ids set here. The dialog cannot be cancelled, so it stays until
 * code, such as that listener, dismisses it. Backgrounds are drawables built in code by
 * applyBackground and applyButtonStyle, with fallbacks for older API levels.
 */
package app.video.overlay;

import app.device.core.info.DeviceInfo;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PromptDialog extends Dialog {
    /**
     * Translucent, title-less platform theme, so only the layouts built here cover the screen
     * below.
     */
    private static int themeRes = android.R.style.Theme_Translucent_NoTitleBar;
    /**
     * Card corner radii: four corners, each an x and a y radius in pixels.
     */
    private static float[] largeRadii = {15.0f, 15.0f, 15.0f, 15.0f, 15.0f, 15.0f, 15.0f, 15.0f};
    /**
     * Button corner radii, in the same layout as largeRadii.
     */
    private static float[] smallRadii = {10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f};
    private static int primaryColor = Color.parseColor("#DA2624");
    private static int grayColor = Color.parseColor("#CCCCCC");
    private final int textColor = Color.parseColor("#646472");
    /**
     * Inner and outer colors of the backdrop's radial gradient.
     */
    private final int[] gradientColors = {Color.parseColor("#88000000"), -16777216};
    private Context context = null;
    private View.OnClickListener listener = null;
    /**
     * Read only for type 1, and only when it is non-null.
     */
    private String message = "";
    /**
     * The card; created in the constructor before applyBackground, which styles it.
     */
    private RelativeLayout contentLayout = null;
    public int dialogType = 0;

    /**
     * Types 1, 3 and 6 get two buttons, types 2, 4, 5, 7 and 8 get one, and any other value gets
     * an empty message and no buttons. Errors in the layout build are swallowed and leave whatever
     * was built so far; setCancelable(false) still runs after them.
     */
    public PromptDialog(Context context, int type, String message, View.OnClickListener listener) {
        super(context, themeRes);
        try {
            this.context = context;
            this.listener = listener;
            this.message = message;
            try {
                this.dialogType = type;
                // Screen size in pixels; any size that was not read because a getter threw stays
                // 0.
                DeviceInfo deviceInfo = DeviceInfo.getInstance(this.context);
                int screenWidth = 0;
                int screenHeight = 0;
                try {
                    screenWidth = deviceInfo.getScreenWidth();
                    screenHeight = deviceInfo.getScreenHeight();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                RelativeLayout mainLayout = new RelativeLayout(this.context);
                boolean isLandscape = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                // Only above API 16 does the backdrop get a gradient; otherwise the translucent
                // theme shows through.
                if (Build.VERSION.SDK_INT > 16) {
                    ShapeDrawable background = new ShapeDrawable();
                    // The center is the middle of the screen, with x and y taken from height and
                    // width in landscape. Both stops are 0.5, so the color switches sharply at
                    // half the radius: with a width of 1080 the radius is 945 px and the switch
                    // comes at about 472 px.
                    RadialGradient gradient = isLandscape ? new RadialGradient(screenHeight / 2, screenWidth / 2, (screenWidth * 7) / 8, this.gradientColors, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP) : new RadialGradient(screenWidth / 2, screenHeight / 2, (screenWidth * 7) / 8, this.gradientColors, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
                    background.getPaint().setShader(gradient);
                    try {
                        mainLayout.setBackground(background);
                    } catch (Exception e2) {
                        mainLayout.setBackgroundDrawable(background);
                    }
                }
                setContentView(mainLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // The card is 80% of the screen width in portrait and half the screen height
                // otherwise, e.g. 864 px on a portrait screen 1080 px wide.
                int width = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? (int) (screenWidth * 0.8d) : (int) (screenHeight * 0.5d);
                this.contentLayout = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // Must follow the creation of contentLayout above, because applyBackground styles
                // that field and skips it while it is null.
                applyBackground();
                mainLayout.addView(this.contentLayout, contentParams);
                TextView messageView = new TextView(this.context);
                // The button container is placed BELOW this id.
                messageView.setId(3007);
                messageView.setTextSize(18.0f);
                messageView.setTextColor(this.textColor);
                messageView.setEms(11);
                messageView.setLineSpacing(0.0f, 1.5f);
                String messageText = "";
                switch (type) {
                    case 1:
                        // Only type 1 shows the caller's message, and it falls back to the
                        // built-in text when the message is null.
                        messageText = this.message != null ? this.message : "退出将无法获取奖励 \n确定要退出吗？";
                        messageView.setText(messageText);
                        break;
                    case 2:
                        messageView.setText("当前网络异常！\n不能正常播放！");
                        break;
                    case 3:
                        messageView.setText("当前网络在非WiFi状态下，播放有流量损耗");
                        break;
                    case 4:
                        messageView.setText("今天已无可播放视频！\n请明天再试。");
                        break;
                    case 5:
                        messageView.setText("暂时无可播放视频！\n请稍后再试。");
                        break;
                    case 6:
                        messageView.setText("是否下载此APP？");
                        break;
                    case 7:
                        messageView.setText("请将手机时间调整为正确的时间！");
                        break;
                    case 8:
                        messageView.setText("设备无法获取广告。播放失败！");
                        break;
                }
                messageView.setGravity(Gravity.CENTER);
                RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                messageParams.topMargin = dpToPx(30.0f);
                messageParams.leftMargin = dpToPx(20.0f);
                messageParams.rightMargin = dpToPx(20.0f);
                messageParams.bottomMargin = dpToPx(20.0f);
                this.contentLayout.addView(messageView, messageParams);
                int buttonPadding = dpToPx(4.0f);
                LinearLayout buttonContainer = new LinearLayout(this.context);
                buttonContainer.setId(3);
                buttonContainer.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
                int horizontalPadding = dpToPx(20.0f);
                int buttonHeight = dpToPx(40.0f);
                // Two-button types: cancel on the left, then confirm; type 6 labels the confirm
                // button for a download and the other types for continuing.
                if (type == 1 || type == 3 || type == 6) {
                    Button cancelButton = new Button(this.context, null, android.R.attr.buttonStyleInset);
                    cancelButton.setId(3004);
                    cancelButton.setTextSize(16.0f);
                    cancelButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    cancelButton.setText(" 退出 ");
                    cancelButton.setMaxLines(1);
                    cancelButton.setTextColor(this.textColor);
                    // Setting this background replaces the padding set above with the drawable's
                    // padding: 40 dp on each side and 0 at top and bottom.
                    applyButtonStyle(cancelButton, grayColor);
                    if (this.listener != null) {
                        cancelButton.setOnClickListener(this.listener);
                    }
                    Button confirmButton = new Button(this.context, null, android.R.attr.buttonStyleInset);
                    // The confirm id is 3005 for type 1 and 3006 for types 3 and 6, so the shared
                    // listener can tell the cases apart by getId().
                    if (type == 1) {
                        confirmButton.setId(3005);
                    } else {
                        confirmButton.setId(3006);
                    }
                    if (type == 6) {
                        confirmButton.setText(" 下载 ");
                    } else {
                        confirmButton.setText(" 继续 ");
                    }
                    confirmButton.setTextSize(16.0f);
                    confirmButton.setTextColor(Color.WHITE);
                    confirmButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    confirmButton.setMaxLines(1);
                    applyButtonStyle(confirmButton, primaryColor);
                    if (this.listener != null) {
                        confirmButton.setOnClickListener(this.listener);
                    }
                    LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight);
                    cancelParams.rightMargin = dpToPx(20.0f);
                    cancelButton.setLayoutParams(cancelParams);
                    buttonContainer.addView(cancelButton);
                    confirmButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight));
                    buttonContainer.addView(confirmButton);
                } else if (type == 2 || type == 4 || type == 5 || type == 7 || type == 8) {
                    Button okButton = new Button(this.context, null, android.R.attr.buttonStyleInset);
                    okButton.setId(3003);
                    okButton.setTextSize(16.0f);
                    okButton.setText(" 确定 ");
                    okButton.setTextColor(Color.WHITE);
                    applyButtonStyle(okButton, primaryColor);
                    if (this.listener != null) {
                        okButton.setOnClickListener(this.listener);
                    }
                    okButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight));
                    buttonContainer.addView(okButton);
                }
                // Centered under the message (3007); for an unknown type the container is still
                // added, but it is empty.
                RelativeLayout.LayoutParams buttonContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                buttonContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                buttonContainerParams.addRule(RelativeLayout.BELOW, 3007);
                buttonContainerParams.topMargin = dpToPx(10.0f);
                buttonContainer.setLayoutParams(buttonContainerParams);
                // Leaves 14 dp of card below the buttons.
                this.contentLayout.setPadding(0, 0, 0, dpToPx(14.0f));
                this.contentLayout.addView(buttonContainer);
            } catch (Exception e3) {
            }
            // The back key does not dismiss the dialog.
            setCancelable(false);
        } catch (Exception e4) {
        }
    }

    /**
     * Uses the context stored in the constructor, so it must not run before that assignment.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    /**
     * Stacks three rounded shapes in a LayerDrawable, which insets each layer by the padding of
     * the layers below it. The dark shadow fills the bounds, the white layer sits 2 dp up from the
     * bottom, and the light gray layer drawn on top sits a further 1 dp in on every side, so the
     * white shows as a 1 dp rim and the shadow as a 2 dp strip below.
     */
    private void applyBackground() {
        try {
            int borderWidth = dpToPx(1.0f);
            // Below API 14 nothing is set and the card has no background.
            if (Build.VERSION.SDK_INT >= 14) {
                ShapeDrawable outerShape = new ShapeDrawable(new RoundRectShape(largeRadii, null, null));
                Paint outerPaint = outerShape.getPaint();
                outerPaint.setColor(Color.parseColor("#EEEEEE"));
                ShapeDrawable innerShape = new ShapeDrawable(new RoundRectShape(largeRadii, null, null));
                Paint innerPaint = innerShape.getPaint();
                innerPaint.setColor(Color.parseColor("#FFFFFF"));
                innerShape.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
                ShapeDrawable shadowShape = new ShapeDrawable(new RoundRectShape(largeRadii, null, null));
                Paint shadowPaint = shadowShape.getPaint();
                shadowPaint.setColor(Color.parseColor("#60000000"));
                shadowShape.setPadding(0, 0, 0, dpToPx(2.0f));
                Drawable[] layers = {shadowShape, innerShape, outerShape};
                LayerDrawable layeredDrawable = new LayerDrawable(layers);
                if (this.contentLayout != null) {
                    try {
                        // Before API 16, or if setBackground throws, only the flat gray shape is
                        // used, without rim or shadow.
                        if (Build.VERSION.SDK_INT > 15) {
                            this.contentLayout.setBackground(layeredDrawable);
                        } else {
                            this.contentLayout.setBackgroundDrawable(outerShape);
                        }
                    } catch (Throwable th) {
                        this.contentLayout.setBackgroundDrawable(outerShape);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Gives the button a rounded background in the given color; once set, the drawable's 40 dp
     * left and right padding becomes the button's padding and its top and bottom padding become 0.
     */
    private void applyButtonStyle(View button, int color) {
        try {
            ShapeDrawable buttonBg = new ShapeDrawable(new RoundRectShape(smallRadii, null, null));
            buttonBg.getPaint().setColor(color);
            buttonBg.setPadding(dpToPx(40.0f), 0, dpToPx(40.0f), 0);
            if (Build.VERSION.SDK_INT > 15) {
                try {
                    button.setBackground(buttonBg);
                } catch (Exception e) {
                    button.setBackgroundDrawable(buttonBg);
                }
            } else {
                button.setBackgroundDrawable(buttonBg);
            }
        } catch (Exception e2) {
        }
    }
}
