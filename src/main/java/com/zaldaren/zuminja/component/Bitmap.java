/*
 * Wraps an MIDP Image with its size and draws it whole, tiled over an area, as cells of a sprite
 * sheet, darkened in place, or rotated. Images load from a resource path and can be resized by
 * nearest-neighbour sampling in scale. Rotation at or near right angles uses drawRegion
 * transforms, and other angles inverse-map pixels into an ARGB array that is painted with drawRGB.
 * The rotated paths share static scratch arrays across all instances; these grow on demand and
 * never shrink, so their contents hold only until the next rotated draw. setTiles must run before
 * drawSprite or the tile getters give meaningful values.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bitmap {
    /**
     * Images with fewer pixels than this keep a private pixel copy in rgbData. Larger ones are
     * reread into sharedBufferSrc on every rotated draw. For example, 99x100 is cached but 100x100
     * is not.
     */
    private static final int MAX_CACHED_RGB_SIZE = 10000;
    private String name;
    private Image image;
    /**
     * Filled lazily by getSourceImageRGB, once per instance, and only for images under
     * MAX_CACHED_RGB_SIZE pixels.
     */
    private int rgbData[];
    private int width;
    private int height;
    /**
     * Static source-pixel scratch for large images, shared by every Bitmap.
     */
    private static int[] sharedBufferSrc;
    /**
     * Static destination buffer for rotated pixels, shared by every Bitmap. It may be longer than
     * the current request, so only its first size entries are meaningful.
     */
    private static int[] sharedBufferTransform;

    /**
     * If reading the size throws, as it does for a null image, width and height are set to zero.
     */
    public Bitmap(Image _img) {
        image = _img;
        name = "";
        try {
            width = image.getWidth();
            height = image.getHeight();
        } catch (Exception e) {
            width = 0;
            height = 0;
        }
    }

    /**
     * Running totals over every image loaded by path; they feed only the log line below.
     */
    private static int loadedCount = 0;
    private static int totalPixels = 0;

    /**
     * On a load failure, image stays null and width and height stay zero, but the image is still
     * counted. The log uses integer division, so 50000 total pixels prints 48 kilopixels.
     */
    public Bitmap(String _name) {
        try {
            image = Image.createImage(_name);
            width = image.getWidth();
            height = image.getHeight();
        } catch (Exception e) {
            System.out.println("ERROR new Bitmap() " + _name);
        }

        loadedCount++;
        totalPixels += width * height;
        System.out.println(_name + " - Loaded " + loadedCount + " images, total    " + totalPixels / 1024 + " kilopixels");
        name = _name;
    }

    /**
     * Loads the image and resamples it only when its real size differs from w x h. On a load
     * failure it returns early with image null and a size of zero.
     */
    public Bitmap(String _name, int w, int h) {
        name = _name;
        try {
            image = Image.createImage(_name);
        } catch (Exception e) {
            System.out.println("ERROR new Bitmap() " + _name + "  " + w + " x " + h);
            return;
        }

        int iw = image.getWidth();
        int ih = image.getHeight();
        if ((iw != w) || (ih != h)) {
            int[] input = new int[iw * ih];
            image.getRGB(input, 0, iw, 0, 0, iw, ih);
            // The source row stride and the width are both iw. For example, a 100x50 image scaled
            // to 50x25 takes every second pixel in each direction.
            int output[] = scale(w, h, iw, iw, ih, input);
            image = Image.createRGBImage(output, w, h, true);
        }
        width = w;
        height = h;
    }

    public void draw(Graphics g, int x_, int y_) {

        g.drawImage(image, x_, y_, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * An anchor of 0 is treated by MIDP as TOP | LEFT, so this places the image like draw.
     */
    public void draw2(Graphics g_, int mX, int mY) {
        g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_NONE, mX, mY, 0);
    }

    public void drawFlag(Graphics g_, int mX, int mY, int flag_) {
        g_.drawImage(image, mX, mY, flag_);
    }

    /**
     * Repeats the image from (px, py) up to, but not including, (mxx, myy). The last column and
     * row are cropped. For example, with width 64, px 0 and mxx 150, tiles start at 0, 64 and 128,
     * and the last one is 22 pixels wide.
     */
    public void drawTexture(Graphics g, int px, int py, int mxx, int myy) {
        Monitor.begin("draw landscape");
        int x, y;
        for (x = px; x < mxx; x += width) {
            for (y = py; y < myy; y += height) {
                int _width = width;
                int _height = height;
                if (x + width > mxx) {
                    _width = mxx - x;
                }
                if (y + height > myy) {
                    _height = myy - y;
                }

                g.drawRegion(image, 0, 0, _width, _height, 0, x, y, 0);
            }
        }
        Monitor.end("draw landscape");
    }

    /**
     * Scales each RGB channel by (255 - val) / 256, keeps alpha, and replaces image with the
     * result. For example, with val 128 a red of 200 becomes 200 * 127 >> 8 = 99.
     */
    public void setDark(int val) {
        int input[] = new int[width * height];
        int p;
        int r, g, b;
        int index;
        val = 255 - val;
        image.getRGB(input, 0, width, 0, 0, width, height);
        for (index = 0; index < input.length; index++) {
            p = input[index];
            b = (p) & 0x000000ff;
            g = (p >> 8) & 0x000000ff;
            r = (p >> 16) & 0x000000ff;

            r = (r * val) >> 8;
            g = (g * val) >> 8;
            b = (b * val) >> 8;

            input[index] = (((p & 0xff000000) | (r << 16)) | (g << 8)) | b;
        }

        image = Image.createRGBImage(input, width, height, true);
    }
    /**
     * Corner scratch arrays for drawRotated, shared by all instances.
     */
    private static int xx[] = new int[4];
    private static int yy[] = new int[4];
    private static int newX[] = new int[4];
    private static int newY[] = new int[4];

    /**
     * Handles angles within five degrees of 0, 90, 180 or 270 and returns true. Off-screen cases
     * count as handled and draw nothing. Near 90 and 270, (mXX, mYY) is the centre, so the
     * top-left point subtracts half of the swapped dimensions. Other angles return false with
     * nothing drawn.
     */
    private boolean drawRotated90n(Graphics g_, int mX, int mY, int mXX, int mYY, int deg) {
        if ((deg < 355) && (deg > 5)) {
            if ((deg >= 85) && (deg <= 95)) {
                // Skips drawing when the rotated image lies wholly beyond a screen edge.
                if ((mX > Application.screenWidth) || (mXX + height / 2 < 0) || (mY > Application.screenHeight) || (mYY + width / 2 < 0)) {
                    return true;
                }
                g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT90, mXX - height / 2, mYY - width / 2, Graphics.LEFT | Graphics.TOP);
                return true;
            } else if ((deg >= 175) && (deg <= 185)) {
                if ((mX > Application.screenWidth) || (mX + width < 0) || (mY > Application.screenHeight) || (mY + height < 0)) {
                    return true;
                }
                g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT180, mX, mY, Graphics.LEFT | Graphics.TOP);
                return true;
            } else if ((deg >= 265) && (deg <= 275)) {
                if ((mX > Application.screenWidth) || (mXX + height / 2 < 0) || (mY > Application.screenHeight) || (mYY + width / 2 < 0)) {
                    return true;
                }
                g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT270, mXX - height / 2, mYY - width / 2, Graphics.LEFT | Graphics.TOP);
                return true;
            } else {
                return false;
            }
        } else {
            // From 355 to 5 degrees the image is drawn unrotated at (mX, mY).
            if ((mX > Application.screenWidth) || (mX + width < 0) || (mY > Application.screenHeight) || (mY + height < 0)) {
                return true;
            }
            draw(g_, mX, mY);
            return true;
        }
    }

    /**
     * Rotates the image placed at (mX, mY) about the pivot (mXX, mYY). Only exact multiples of 90
     * take the transform path; every other angle, even one close to a right angle, is rendered
     * pixel by pixel.
     */
    public void drawRotated(Graphics g_, int mX, int mY, int mXX, int mYY, int deg) {
        // Brings any int angle into 0..359; for example, -90 gives (-90 + 360) % 360 = 270.
        deg = (deg % 360 + 360) % 360;
        if (deg % 90 == 0) {
            drawRotated90n(g_, mX, mY, mXX, mYY, deg);
            return;
        }

        float anf = (float) (Math.PI * deg / 180.0);
        float cos = (float) Math.cos(anf);
        float sin = (float) Math.sin(anf);
        // The four corners, taken relative to the pivot in the order top-left, top-right,
        // bottom-right, bottom-left.
        xx[0] = mX - mXX;
        xx[1] = mX - mXX + width;
        xx[2] = mX - mXX + width;
        xx[3] = mX - mXX;
        yy[0] = mY - mYY;
        yy[1] = mY - mYY;
        yy[2] = mY - mYY + height;
        yy[3] = mY - mYY + height;
        for (int index = 0; index < 4; index++) {
            // Rotates each corner by the standard rotation and moves it back to the pivot. For
            // example, at 30 degrees the relative corner (10, 0) becomes (9, 5).
            newX[index] = round(xx[index] * cos - yy[index] * sin) + mXX;
            newY[index] = round(yy[index] * cos + xx[index] * sin) + mYY;
        }

        // The bounding box of the rotated corners is used only for culling and as the draw
        // position. The buffer size comes from getRotatedWidth and getRotatedHeight.
        int minX = newX[0];
        int minY = newY[0];
        int maxX = newX[0];
        int maxY = newY[0];
        for (int i = 1; i < 4; i++) {
            if (minX > newX[i]) {
                minX = newX[i];
            }
            if (minY > newY[i]) {
                minY = newY[i];
            }
            if (maxX < newX[i]) {
                maxX = newX[i];
            }
            if (maxY < newY[i]) {
                maxY = newY[i];
            }
        }

        if ((maxX < 0) || (minX > Application.screenWidth) || (maxY < 0) || (minY > Application.screenHeight)) {
            return;
        }
        drawRotatedImage(sin, cos, minX, minY, 0, 0, g_);
    }

    /**
     * Uses the image centre as the pivot: the top-left point is the centre minus half the size.
     */
    public void drawRotatedCenter(Graphics g_, int mX, int mY, int deg) {
        int rx = width / 2;
        int ry = height / 2;
        drawRotated(g_, mX - rx, mY - ry, mX, mY, deg);
    }

    /**
     * Goes straight to drawRotated90nWithFix and ignores its result, so angles outside its
     * five-degree bands draw nothing.
     */
    public void drawRotatedCenterWithFix(Graphics g_, int mX, int mY, int deg) {
        int rx = width / 2;
        int ry = height / 2;
        drawRotated90nWithFix(g_, mX - rx, mY - ry, mX, mY, deg);
    }

    /**
     * Same as drawRotated90n except that the band around 90 uses TRANS_ROT270 and the band around
     * 270 uses TRANS_ROT90.
     */
    private boolean drawRotated90nWithFix(Graphics g_, int mX, int mY, int mXX, int mYY, int deg) {
        if ((deg < 355) && (deg > 5)) {
            if ((deg >= 85) && (deg <= 95)) {
                if ((mX > Application.screenWidth) || (mXX + height / 2 < 0) || (mY > Application.screenHeight) || (mYY + width / 2 < 0)) {
                    return true;
                }
                g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT270, mXX - height / 2, mYY - width / 2, Graphics.LEFT | Graphics.TOP);
                return true;
            } else if ((deg >= 175) && (deg <= 185)) {
                if ((mX > Application.screenWidth) || (mX + width < 0) || (mY > Application.screenHeight) || (mY + height < 0)) {
                    return true;
                }
                g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT180, mX, mY, Graphics.LEFT | Graphics.TOP);
                return true;
            } else if ((deg >= 265) && (deg <= 275)) {
                if ((mX > Application.screenWidth) || (mXX + height / 2 < 0) || (mY > Application.screenHeight) || (mYY + width / 2 < 0)) {
                    return true;
                }
                g_.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT90, mXX - height / 2, mYY - width / 2, Graphics.LEFT | Graphics.TOP);
                return true;
            } else {
                return false;
            }
        } else {
            if ((mX > Application.screenWidth) || (mX + width < 0) || (mY > Application.screenHeight) || (mY + height < 0)) {
                return true;
            }
            draw(g_, mX, mY);
            return true;
        }
    }

    /**
     * Nearest-neighbour resample into a new p_w x p_h array. Output row y reads source row y *
     * p_oh / p_h at stride p_sl, and output column x reads source column x * p_ow / p_w. For
     * example, halving a width of 100 maps x = 7 to source column 14.
     */
    protected static int[] scale(int p_w, int p_h, int p_sl, int p_ow, int p_oh, int p_src[]) {
        int[] temp = new int[p_w * p_h];

        int ratio = p_oh;
        int y;
        int a, b;
        int y_1;
        int x;
        for (y = 0; y < p_h; y++) {
            y_1 = (y * p_w);
            a = ((y * ratio) / p_h);
            a = (a * p_sl);
            for (x = 0; x < p_w; x++) {
                b = ((x * p_ow) / p_w);
                temp[y_1 + x] = p_src[a + b];
            }
        }
        return temp;
    }

    /**
     * Gets the source pixels, sizes the rotated bounding rectangle, rotates into the shared
     * buffer, and paints it with alpha processing at (x, y).
     */
    private void drawRotatedImage(float sin, float cos, int x, int y, int cX, int cY, Graphics g) {
        Monitor.begin("draw.rotated");
        int[] sourceRgbData = getSourceImageRGB();
        int rotatedWidth = getRotatedWidth(cos, sin);
        int rotatedHeight = getRotatedHeight(cos, sin);
        int size = rotatedWidth * rotatedHeight;
        int[] rotatedImageRgbData = getSharedBufferTransform(size);
        // The shared buffer still holds the previous rotation. Zeroing it makes every pixel the
        // rotation does not write fully transparent.
        for (int i = 0; i < size; i++) {
            rotatedImageRgbData[i] = 0;
        }
        Monitor.begin("rotate");
        rotate(sourceRgbData, cX, cY, 0xFFFFFF, cos, sin, rotatedImageRgbData, rotatedWidth, rotatedHeight);
        Monitor.end("rotate");
        Monitor.begin("drawRGB");
        g.drawRGB(rotatedImageRgbData, 0, rotatedWidth, x, y, rotatedWidth, rotatedHeight, true);
        Monitor.end("drawRGB");

        Monitor.end("draw.rotated");
    }

    /**
     * Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
     */
    protected static int round(float a) {
        if (a < 0) {
            return (int) (a - 0.5);
        }
        return (int) (a + 0.5);
    }

    /**
     * Inverse mapping. Each destination pixel, taken relative to the destination centre, is
     * rotated back into the source around the source centre and copied if it falls inside.
     * Trigonometry uses 10-bit fixed point.
     */
    private void rotate(int sourceRgbData[], int cX, int cY, int backgroundColor, double degreeCos, double degreeSin, int[] rotatedRGB, int rotatedWidth, int rotatedHeight) {
        int halfOfWidth = width / 2;
        int halfOfHeight = height / 2;
        int halfOfRotatedHeight = rotatedHeight / 2;
        int halfOfRotatedWidth = rotatedWidth / 2;
        // Scales by 1024, so a cosine of 0.866 becomes 886 and each product is shifted right by
        // 10.
        int degCos = (int) (1024 * degreeCos);
        int degSin = (int) (1024 * degreeSin);
        int rotatedHeightMinus1 = rotatedHeight - 1;
        int rgbDataLen = width * height - 1;
        int maxWidth = width - 1;
        // The per-row tables are static and grow only, so they are reallocated only for a taller
        // rotation than any seen before.
        if ((yMinusRefYTimesDegSin == null) || (yMinusRefYTimesDegSin.length < rotatedHeight)) {
            yMinusRefYTimesDegSin = new int[rotatedHeight];
            yMinusRefYTimesDegCos = new int[rotatedHeight];
        }
        for (int y = 0; y < rotatedHeight; y++) {
            // Precomputes the row-dependent parts of the source coordinates once, so the inner
            // loop only adds the column term.
            yMinusRefYTimesDegSin[y] = halfOfWidth + ((y - halfOfRotatedHeight) * degSin >> 10);
            yMinusRefYTimesDegCos[y] = halfOfHeight + ((y - halfOfRotatedHeight) * degCos >> 10);
        }
        int x = -1;
        while (++x < rotatedWidth) {
            int xMinusRefXTimesDegCosXPlusHalfWidth = (x - halfOfRotatedWidth) * degCos >> 10;
            int xMinusRefXTimesDegSinXMinusHalfOfHeight = (x - halfOfRotatedWidth) * degSin >> 10;
            int y = -1;
            while (++y < rotatedHeightMinus1) {
                int newx = xMinusRefXTimesDegCosXPlusHalfWidth + yMinusRefYTimesDegSin[y];
                // Out-of-range columns are rejected first, so a pixel cannot wrap into the
                // neighbouring row. The flat-index check then rejects out-of-range rows.
                if (newx < 0 || newx > maxWidth) {
                    continue;
                }
                int newy = yMinusRefYTimesDegCos[y] - xMinusRefXTimesDegSinXMinusHalfOfHeight;
                int sourcePos = newx + newy * width;
                if (sourcePos < 0 || sourcePos > rgbDataLen) {
                    continue;
                }
                rotatedRGB[x + y * rotatedWidth] = sourceRgbData[sourcePos];
            }
        }
    }

    /**
     * Horizontal extent of the rotated rectangle with corners (0,0), (w,0), (0,h) and (w,h). For
     * example, a 40x20 image at 30 degrees gives corner x values 0, 35, -10 and 25, so the width
     * is 45.
     */
    private int getRotatedWidth(float degreeCos, float degreeSin) {
        int pointX1 = 0;
        int pointX2 = round(width * degreeCos);
        int pointX3 = round(-height * degreeSin);
        int pointX4 = round(width * degreeCos - height * degreeSin);
        int minX = pointX1;
        if (pointX2 < minX) {
            minX = pointX2;
        }
        if (pointX3 < minX) {
            minX = pointX3;
        }
        if (pointX4 < minX) {
            minX = pointX4;
        }
        int maxX = pointX1;
        if (pointX2 > maxX) {
            maxX = pointX2;
        }
        if (pointX3 > maxX) {
            maxX = pointX3;
        }
        if (pointX4 > maxX) {
            maxX = pointX4;
        }
        return maxX - minX;
    }

    /**
     * Vertical counterpart of getRotatedWidth. For the same 40x20 image at 30 degrees, the corner
     * y values are 0, 20, 17 and 37, so the height is 37.
     */
    private int getRotatedHeight(float degreeCos, float degreeSin) {
        int pointY1 = 0;
        int pointY2 = round(width * degreeSin);
        int pointY3 = round(height * degreeCos);
        int pointY4 = round(width * degreeSin + height * degreeCos);
        int minY = pointY1;
        if (pointY2 < minY) {
            minY = pointY2;
        }
        if (pointY3 < minY) {
            minY = pointY3;
        }
        if (pointY4 < minY) {
            minY = pointY4;
        }
        int maxY = pointY1;
        if (pointY2 > maxY) {
            maxY = pointY2;
        }
        if (pointY3 > maxY) {
            maxY = pointY3;
        }
        if (pointY4 > maxY) {
            maxY = pointY4;
        }
        return maxY - minY;
    }
    /**
     * Per-row lookup tables for rotate, shared by all instances.
     */
    private static int[] yMinusRefYTimesDegSin;
    private static int[] yMinusRefYTimesDegCos;

    /**
     * Small images return their cached rgbData. Large images return the shared buffer, which may
     * be longer than width * height and is overwritten by the next large image's call.
     */
    private int[] getSourceImageRGB() {
        int size = width * height;
        if (size < MAX_CACHED_RGB_SIZE) {
            if (rgbData == null) {
                rgbData = new int[size];
                Monitor.begin("getRGB");
                image.getRGB(rgbData, 0, width, 0, 0, width, height);
                Monitor.end("getRGB");
            }
            return rgbData;
        } else {
            if ((sharedBufferSrc == null) || (sharedBufferSrc.length < size)) {
                sharedBufferSrc = new int[size];
            }
            Monitor.begin("getRGB");
            image.getRGB(sharedBufferSrc, 0, width, 0, 0, width, height);
            Monitor.end("getRGB");
            return sharedBufferSrc;
        }
    }

    private static int[] getSharedBufferTransform(int size) {
        if ((sharedBufferTransform == null) || (sharedBufferTransform.length < size)) {
            sharedBufferTransform = new int[size];
        }
        return sharedBufferTransform;
    }

    /**
     * Rotates a square image about its centre (mX, mY). A non-square image only logs a warning.
     * Angles near right angles and off-screen cases are drawn by drawRotated90n; otherwise the
     * pixels are resampled with 8-bit fixed point into the shared buffer.
     */
    public void drawRotatedCenterSquareImage(int mX, int mY, int deg, Graphics g) {
        deg = (deg % 360 + 360) % 360;
        int size_div_2 = width / 2;
        if (width != height) {
            System.out.println("[!!!] drawRotatedCenterSquareImage - INVALID SIZE " + name);
        }
        if (drawRotated90n(g, mX - size_div_2, mY - size_div_2, mX, mY, deg)) {
            return;
        }
        int[] srcData = getSourceImageRGB();
        int[] dstData = getSharedBufferTransform(width * height);
        Monitor.begin("rotate-c");
        double rads = Math.PI * deg / 180.0;
        float sinA = (float) Math.sin(rads);
        float cosA = (float) Math.cos(rads);
        // Scales by 256, so sin 30 degrees becomes 128.
        int intSinA = (int) (sinA * 256.0f);
        int intCosA = (int) (cosA * 256.0f);
        int my = -(height >> 1);
        int size_div_2_shl_8 = size_div_2 << 8;
        for (int i = 0; i < height; i++) {
            int wpos = i * width;
            // Source coordinates of column 0 for this destination row, in 1/256 pixel units,
            // computed as rotated offsets from the centre plus the centre. For example, with width
            // 32 at 0 degrees, row 0 starts at xacc = yacc = 0, which is source pixel (0, 0).
            int xacc = my * intSinA - size_div_2 * intCosA + size_div_2_shl_8;
            int yacc = my * intCosA + size_div_2 * intSinA + size_div_2_shl_8;
            for (int j = 0; j < width; j++) {
                int srcX = xacc >> 8;
                int srcY = yacc >> 8;
                // Checking srcY against width - 1 is correct only because the image is assumed
                // square.
                if ((srcX >= 0) && (srcY >= 0) && (srcX <= width - 1) && (srcY <= width - 1)) {
                    dstData[wpos++] = srcData[srcX + srcY * width];
                } else {
                    // outside the source: fill with the first source pixel
                    dstData[wpos++] = srcData[0];
                }
                // Moving one destination column adds cos to the source x and subtracts sin from
                // the source y, so no multiply is needed per pixel.
                xacc += intCosA;
                yacc -= intSinA;
            }
            my++;
        }
        Monitor.end("rotate-c");
        Monitor.begin("drawRGB");
        g.drawRGB(dstData, 0, width, mX - width / 2, mY - height / 2, width, height, true);
        Monitor.end("drawRGB");
    }

    /**
     * Sprite-sheet grid set by setTiles: the number of columns and the size of each cell.
     */
    private int tilesCountX;
    private int spriteWidth;
    private int spriteHeight;

    /**
     * Splits the image into tW_ columns and tH_ rows using integer division; for example, 128x64
     * with 4x2 gives 32x32 cells. A zero count throws ArithmeticException. Returns this so the
     * call can be chained.
     */
    public Bitmap setTiles(int tW_, int tH_) {
        tilesCountX = tW_;
        spriteWidth = width / tilesCountX;
        spriteHeight = height / tH_;

        return this;
    }

    /**
     * Cells are numbered row-major. With 4 columns, index 6 is column 2, row 1, so it is drawn
     * from source (64, 32). Calling this before setTiles divides by zero.
     */
    public void drawSprite(Graphics g_, int mX, int mY, int index_) {
        int indexX = index_ % tilesCountX;
        int indexY = index_ / tilesCountX;
        int xSrc = spriteWidth * indexX;
        int ySrc = spriteHeight * indexY;
        g_.drawRegion(image, xSrc, ySrc, spriteWidth, spriteHeight, Sprite.TRANS_NONE, mX, mY, Graphics.LEFT | Graphics.TOP);
    }

    public int getTileWidth() {
        return spriteWidth;
    }

    public int getTileHeight() {
        return spriteHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Returns null for a null path. Otherwise it always returns a new Bitmap, even if loading
     * fails.
     */
    public static Bitmap getBitmapResource(String imagePath) {
        if (imagePath == null) {
            return null;
        }
        return new Bitmap(imagePath);
    }
}
