/*
 * Displays a touch button from separate per-state bitmaps or from two cells of a sprite sheet, and
 * tracks a NORMAL or PRESSED status. A press inside the bounds switches to the pressed look. A
 * release restores the normal look and, when inside, plays the button sound through DataManager
 * and calls touchAction for subclasses to override. A checked flag replaces the normal look with
 * imgChecked.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.DataManager;

import javax.microedition.lcdui.Graphics;

public class CustomButton extends Field {

    /**
     * While checked, a button in NORMAL status shows only imgChecked, or nothing if that is null.
     */
    public void setCheckState(boolean checked) {
        this.isChecked = checked;
    }

    private static final int NORMAL = 0;
    private static final int PRESSED = 1;

    private Bitmap imgPressed;
    private Bitmap imgDefault;
    private Bitmap imgFocused;

    private int status;
    private boolean enabled = true;

    /**
     * Sprite sheet from the tile constructor. When set, it takes precedence over the per-state
     * bitmaps.
     */
    private Bitmap image;

    private int normalIndex;
    private int pressedIndex;
    private boolean isChecked;
    private Bitmap imgChecked;

    /**
     * The button takes its size from the off image. With a null off image, this constructor does
     * not set the size.
     */
    public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap focusImage) {
        if (offImage != null) {
            imgDefault = offImage;
            this.width = imgDefault.getWidth();
            this.height = imgDefault.getHeight();
            status = NORMAL;
        }
        imgPressed = onImage;
        imgFocused = focusImage;
    }
    
    /**
     * Paths load through getBitmapResource, and a null path gives a null bitmap. A path that fails
     * to load still yields a Bitmap of size zero, so the button's size is zero.
     */
    public CustomButton(String offImage, String onImage, String focusImage) {
        if (offImage != null) {
            imgDefault = Bitmap.getBitmapResource(offImage);
            this.width = imgDefault.getWidth();
            this.height = imgDefault.getHeight();
            status = NORMAL;
        }
        imgPressed = Bitmap.getBitmapResource(onImage);
        imgFocused = Bitmap.getBitmapResource(focusImage);
    }

    public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap focusImage, Bitmap checkedImage) {
        if (offImage != null) {
            imgDefault = offImage;
            this.width = imgDefault.getWidth();
            this.height = imgDefault.getHeight();
            status = NORMAL;
        }
        imgPressed = onImage;
        imgFocused = focusImage;
        imgChecked = checkedImage;
    }

    public CustomButton(String offImage, String onImage, String focusImage, String checkedImage) {
        if (offImage != null) {
            imgDefault = Bitmap.getBitmapResource(offImage);
            this.width = imgDefault.getWidth();
            this.height = imgDefault.getHeight();
            status = NORMAL;
        }
        imgPressed = Bitmap.getBitmapResource(onImage);
        imgFocused = Bitmap.getBitmapResource(focusImage);
        imgChecked = Bitmap.getBitmapResource(checkedImage);
    }

    // tile constructor
    public CustomButton(Bitmap _image, int _normal, int _pressed) {
        image = _image;
        width = image.getTileWidth();
        height = image.getTileHeight();

        normalIndex = _normal;
        pressedIndex = _pressed;
    }

    /**
     * Each setter also switches status, so setting an image or index changes the look on the next
     * paint.
     */
    public void setOffImage(Bitmap offImage) {
        imgDefault = offImage;
        status = NORMAL;
    }

    public void setOnImage(Bitmap onImage) {
        imgPressed = onImage;
        status = PRESSED;
    }

    public void setOffImage(int index) {
        normalIndex = index;
        status = NORMAL;
    }

    public void setOnImage(int index) {
        pressedIndex = index;
        status = PRESSED;
    }

    /**
     * The PRESSED branch ignores the checked flag.
     */
    public void onPaint(Graphics g_) {
        switch (status) {
            case NORMAL:
                if (isChecked) {
                    if (imgChecked != null) {
                        imgChecked.draw(g_, left, top);
                    }
                    return;
                }
                if (image != null) {
                    image.drawSprite(g_, left, top, normalIndex);
                } else {
                    if (imgDefault != null) {
                        imgDefault.draw(g_, left, top);
                    }
                }
                break;
            case PRESSED:
                if (image != null) {
                    image.drawSprite(g_, left, top, pressedIndex);
                } else {
                    if (imgPressed != null) {
                        imgPressed.draw(g_, left, top);
                    }
                }
                break;
        }

        if (show_coords) {
            g_.drawString("left: " + left + " / top: " + top, left, top, 0);
        }
    }

    /**
     * Hit test includes both edges, so a button at left 10 with width 40 accepts x from 10 to 50.
     * A disabled button reports hits but does not change its state. Returns true when the event is
     * inside.
     */
    public boolean touchEvent(int _touchType, int eventX, int eventY) {
        boolean out = false;
        if (eventX < left || eventX > (left + width)) {
            out = true;
        }
        if (eventY < top || eventY > (top + height)) {
            out = true;
        }

        if (!enabled) {
            return !out;
        }

        switch (_touchType) {
            // PRESS presses only on a hit. RELEASE always restores the normal look, and fires the
            // sound and action only if released inside.
            case PRESS:
                if (!out) {
                    // Re-setting the same bitmap serves only to switch status to PRESSED.
                    setOnImage(imgPressed);
                    repaint();
                } else {
                    return false;
                }
                break;
            case RELEASE:
                setOffImage(imgDefault);
                if (!out) {
                    DataManager.playButtonSound();
                    touchAction();
                } else {
                    repaint();
                }
                break;
        }
        return !out;
    }
    
    /**
     * Does nothing here; subclasses override it to act on a release inside the button.
     */
    protected void touchAction() {
       
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
