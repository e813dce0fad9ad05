/*
 * Decodes a GIF held in memory on its own thread. The header and global color table are read
 * first, then the blocks are walked in order: each image is LZW-decoded into palette indices,
 * drawn over the previous frame according to the last disposal mode, and appended as an
 * EventTracker to a linked list. After each frame the listener gets onStatusChanged(true, count),
 * and at the end it gets one call with -1. Another thread can poll next() while status is still
 * parsing. The per-frame fields are shared between the parse steps and cleared by resetFrame after
 * each image.
 */
package app.ads;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Decodes the frames of a GIF on a background thread and reports each decoded frame, then the
 * end, to its {@link GifListener}.
 */
public final class GifDecoder implements Runnable {
  /**
   * status starts as parsing. Any short read or bad byte sets the format error, which err() checks
   * so that later steps stop, and finish is set only when readContents ends without an error.
   */
  static final int STATUS_PARSING = 0;
  static final int STATUS_FORMAT_ERROR = 1;
  static final int STATUS_FINISH = -1;

  /**
   * Size of the LZW code table, which holds the 4096 codes of 12 bits. The code width stops
   * growing before available reaches this value.
   */
  private static final int MAX_STACK_SIZE = 4096;

  private GifListener listener;
  private byte[] gifData;
  private InputStream in;
  private int status;

  private int width;
  private int height;
  /**
   * gct is the global palette and lct the palette of the current image; act is whichever of the
   * two the image draws with. readColorTable always makes 256 slots, so any byte index stays in
   * range.
   */
  private int[] gct;
  private int[] lct;
  private int[] act;
  private int bgIndex;
  private int bgColor;
  /**
   * Background color that was in force for the previous image, used when disposal mode 2 clears
   * that image's rectangle.
   */
  private int lastBgColor;

  private boolean interlace;
  /**
   * Position and size of the current image on the logical screen; the lr fields hold those of the
   * previous image.
   */
  private int ix, iy, iw, ih;
  private int lrx, lry, lrw, lrh;
  private Bitmap image;
  private Bitmap lastImage;

  /**
   * Holds one data sub-block; its length comes from a single byte, so it is at most 255 bytes.
   */
  private byte[] block = new byte[256];
  private int blockSize = 0;
  /**
   * dispose comes from the current graphic control extension, and lastDispose is the value that
   * applied to the previous image.
   */
  private int dispose = 0;
  private int lastDispose = 0;
  private boolean transparency = false;
  private int delay = 0;
  private int transIndex;

  /**
   * LZW tables. Each code has a prefix code and a suffix byte; pixelStack collects one code's
   * bytes in reverse order; pixels holds the image's palette indices and is reused while it is
   * large enough.
   */
  private short[] prefix;
  private byte[] suffix;
  private byte[] pixelStack;
  private byte[] pixels;

  private EventTracker gifFrame;      // first frame
  private EventTracker currentFrame;  // frame last handed out by next()
  /**
   * Stays false until next() hands out the first frame, and readStream clears it, so a new decode
   * starts showing from the first frame again.
   */
  private boolean isShow = false;
  private int frameCount;

  public GifDecoder(GifListener listener) {
    this.listener = listener;
  }

  public void setGifData(byte[] data) {
    gifData = data;
  }

  /**
   * Starts decoding the data on a new thread.
   */
  public void start() {
    // run reads gifData, so setGifData must be called before start.
    new Thread(this).start();
  }

  @Override
  public void run() {
    if (gifData != null) {
      // With no data set, the listener gets no call at all.
      readStream(new ByteArrayInputStream(gifData));
    }
  }

  /**
   * Drops the frames and the data.
   */
  public void free() {
    // Clears the bitmap of each frame, so a frame still held by a caller no longer keeps its
    // image, then drops the head of the list.
    EventTracker fg = gifFrame;
    while (fg != null) {
      fg.bitmap = null;
      fg = fg.next;
    }
    gifFrame = null;
    gifData = null;
    try {
      if (in != null) {
        in.close();
      }
    } catch (Exception e) {
    }
    in = null;
  }

  public int getFrameCount() {
    return frameCount;
  }

  /**
   * @return the first frame's image, or null
   */
  public Bitmap getImage() {
    return getFrameImage(0);
  }

  /**
   * Follows n links from the first frame and returns null when the list is shorter. For example, n
   * = 0 gives the first frame's bitmap.
   */
  private Bitmap getFrameImage(int n) {
    EventTracker frame = gifFrame;
    for (int i = 0; frame != null && i < n; i++) {
      frame = frame.next;
    }
    return frame == null ? null : frame.bitmap;
  }

  /**
   * @return the next frame to show (the first on the first call, and again after the last once
   *         decoding is done), or null while there is none
   */
  public EventTracker next() {
    // On the first call it returns the head, which is still null if no frame has been decoded yet.
    if (!isShow) {
      isShow = true;
      currentFrame = gifFrame;
      return gifFrame;
    }
    if (currentFrame == null) {
      currentFrame = gifFrame;
    } else if (status == STATUS_PARSING) {
      if (currentFrame.next != null) {
        currentFrame = currentFrame.next;
      }
    } else {
      // Once decoding has ended, through finish or an error, it advances and wraps after the last
      // frame. For example, three frames come out as 1, 2, 3, 1, and so on.
      currentFrame = currentFrame.next;
      if (currentFrame == null) {
        currentFrame = gifFrame;
      }
    }
    return currentFrame;
  }

  private boolean err() {
    return status != STATUS_PARSING;
  }

  /**
   * Resets the per-decode state before parsing, so the same decoder can run again on new data.
   */
  private void readStream(InputStream is) {
    status = STATUS_PARSING;
    frameCount = 0;
    gifFrame = null;
    isShow = false;
    gct = null;
    lct = null;
    in = is;
    readHeader();
    if (!err()) {
      readContents();
      if (!err()) {
        status = STATUS_FINISH;
      }
    }
    try {
      is.close();
    } catch (Exception e) {
    }
    // success is true only when the terminator was reached without a format error.
    listener.onStatusChanged(status == STATUS_FINISH, -1);
  }

  /**
   * Builds the full-screen ARGB image of the current frame. It starts from the previous image or
   * from an empty canvas, clears the old rectangle for mode 2, and then draws this frame's
   * non-transparent pixels at ix, iy.
   */
  private void setPixels() {
    int[] dest = new int[width * height];
    // lastDispose is 0 for the first frame, or when the previous image had no graphic control
    // extension, and the canvas then stays all zeros.
    if (lastDispose > 0) {
      if (lastDispose == 3) {
        // restore to the image before the last one
        int n = frameCount - 2;
        // frameCount already counts the current frame, so n - 1 is the frame two before it. For
        // example, drawing the fourth frame gives n = 2 and uses frame index 1, while the second
        // frame gives n = 0 and a null image.
        lastImage = n > 0 ? getFrameImage(n - 1) : null;
      }
      if (lastImage != null) {
        lastImage.getPixels(dest, 0, width, 0, 0, width, height);
        if (lastDispose == 2) {
          // restore the last image's area to the background
          int c = transparency ? 0 : lastBgColor;
          for (int i = 0; i < lrh; i++) {
            int n1 = (lry + i) * width + lrx;
            int n2 = n1 + lrw;
            for (int k = n1; k < n2 && k < dest.length; k++) {
              dest[k] = c;
            }
          }
        }
      }
    }
    // copy the frame's pixels, de-interlacing when needed
    int pass = 1;
    // Interlaced rows come in four passes: every 8th row from 0, every 8th from 4, every 4th from
    // 2, then every 2nd from 1. For example, with ih = 10 the rows are 0, 8, then 4, then 2, 6,
    // then 1, 3, 5, 7, 9.
    int inc = 8;
    int iline = 0;
    for (int i = 0; i < ih; i++) {
      int line = i;
      if (interlace) {
        if (iline >= ih) {
          pass++;
          switch (pass) {
            case 2:
              iline = 4;
              break;
            case 3:
              iline = 2;
              inc = 4;
              break;
            case 4:
              iline = 1;
              inc = 2;
              break;
          }
        }
        line = iline;
        iline += inc;
      }
      line += iy;
      // Rows below the screen are dropped.
      if (line < height) {
        int k = line * width;
        int dx = k + ix;
        int dlim = dx + iw;
        // Clips the row at the screen's right edge, so the pixels of a frame wider than the space
        // left do not wrap onto the next row.
        if (k + width < dlim) {
          dlim = k + width;
        }
        // Source rows are iw wide and in decoding order, so source row i starts at i * iw whatever
        // its destination row is.
        int sx = i * iw;
        while (dx < dlim) {
          int c = act[pixels[sx++] & 0xff];
          // Palette entries carry full alpha, so only the transparent slot zeroed by readImage, or
          // a slot past the table's colors, is 0; such pixels keep what the canvas already holds.
          if (c != 0) {
            dest[dx] = c;
          }
          dx++;
        }
      }
    }
    image = Bitmap.createBitmap(dest, width, height, Bitmap.Config.ARGB_8888);
  }

  /**
   * LZW decoding of one image's pixel indices.
   */
  private void decodeImageData() {
    // nullCode marks that there is no previous code yet, which is the case at the start and after
    // a clear code.
    int nullCode = -1;
    int npix = iw * ih;
    if (pixels == null || pixels.length < npix) {
      pixels = new byte[npix];
    }
    if (prefix == null) {
      prefix = new short[MAX_STACK_SIZE];
    }
    if (suffix == null) {
      suffix = new byte[MAX_STACK_SIZE];
    }
    if (pixelStack == null) {
      pixelStack = new byte[MAX_STACK_SIZE + 1];
    }
    // The first byte is the minimum code size. For example, 2 gives clear code 4, end code 5,
    // first free code 6, and codes start 3 bits wide with mask 7.
    int dataSize = read();
    int clear = 1 << dataSize;
    int endOfInformation = clear + 1;
    int available = clear + 2;
    int oldCode = nullCode;
    int codeSize = dataSize + 1;
    int codeMask = (1 << codeSize) - 1;
    int code;
    // Codes below clear stand for the single byte of their own value.
    for (code = 0; code < clear; code++) {
      prefix[code] = 0;
      suffix[code] = (byte) code;
    }
    int datum = 0, bits = 0, count = 0, first = 0, top = 0, pi = 0, bi = 0;
    int i;
    // Each pass emits one pixel from pixelStack; when the stack is empty, the next code is read
    // and expanded first.
    for (i = 0; i < npix;) {
      if (top == 0) {
        // Bits are taken least significant first: each new byte is placed above the bits that
        // datum still holds.
        if (bits < codeSize) {
          // load bytes until there are enough bits for a code
          if (count == 0) {
            count = readBlock();
            // A zero-length sub-block or a failed read ends decoding, and the pixels left over are
            // zeroed after the loop.
            if (count <= 0) {
              break;
            }
            bi = 0;
          }
          datum += (block[bi] & 0xff) << bits;
          bits += 8;
          bi++;
          count--;
          continue;
        }
        code = datum & codeMask;
        datum >>= codeSize;
        bits -= codeSize;
        // A code above the next free slot cannot be in the table, and the end code ends the image.
        if (code > available || code == endOfInformation) {
          break;
        }
        // A clear code restores the starting code width and empties the added table entries.
        if (code == clear) {
          codeSize = dataSize + 1;
          codeMask = (1 << codeSize) - 1;
          available = clear + 2;
          oldCode = nullCode;
          continue;
        }
        // The first code after a clear is a plain byte, output directly.
        if (oldCode == nullCode) {
          pixelStack[top++] = suffix[code];
          oldCode = code;
          first = code;
          continue;
        }
        int inCode = code;
        // A code equal to the next free slot is not defined yet. Its string is the previous string
        // plus that string's first byte, so first is pushed and the expansion starts from oldCode.
        if (code == available) {
          pixelStack[top++] = (byte) first;
          code = oldCode;
        }
        // Follows the prefix chain and pushes the suffix bytes; they land in reverse order, so
        // popping them yields the string in order.
        while (code > clear) {
          pixelStack[top++] = suffix[code];
          code = prefix[code];
        }
        first = suffix[code] & 0xff;
        // When the table is full, decoding stops before a new entry is added.
        if (available >= MAX_STACK_SIZE) {
          break;
        }
        pixelStack[top++] = (byte) first;
        // The new entry is the previous string followed by the first byte of the current one.
        prefix[available] = (short) oldCode;
        suffix[available] = (byte) first;
        available++;
        // The width grows when the next free code needs one more bit. For example, with codeSize 3
        // and mask 7, available reaching 8 gives codeSize 4 and mask 15.
        if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
          codeSize++;
          codeMask += available;
        }
        oldCode = inCode;
      }
      // Pops one byte of the expanded string as the next pixel.
      top--;
      pixels[pi++] = pixelStack[top];
      i++;
    }
    // Pixels not reached because the data ended early get palette index 0.
    for (i = pi; i < npix; i++) {
      pixels[i] = 0;
    }
  }

  /**
   * At end of stream or on an exception it sets the format error and returns 0, so callers go on
   * with zeros and check err() afterwards.
   */
  private int read() {
    int curByte = 0;
    try {
      curByte = in.read();
      if (curByte < 0) {
        status = STATUS_FORMAT_ERROR;
        curByte = 0;
      }
    } catch (Exception e) {
      status = STATUS_FORMAT_ERROR;
    }
    return curByte;
  }

  /**
   * Reads one sub-block: a length byte, then that many bytes into block, and getting fewer bytes
   * is a format error. It returns the count read, which is 0 for the terminating block.
   */
  private int readBlock() {
    blockSize = read();
    int n = 0;
    if (blockSize > 0) {
      try {
        while (n < blockSize) {
          int count = in.read(block, n, blockSize - n);
          if (count == -1) {
            break;
          }
          n += count;
        }
      } catch (Exception e) {
      }
      if (n < blockSize) {
        status = STATUS_FORMAT_ERROR;
      }
    }
    return n;
  }

  /**
   * Packs each r, g, b triple into an opaque ARGB int. It returns null and sets the format error
   * when a single read gives fewer than 3 * ncolors bytes.
   */
  private int[] readColorTable(int ncolors) {
    int nbytes = 3 * ncolors;
    int[] tab = null;
    byte[] c = new byte[nbytes];
    int n = 0;
    try {
      n = in.read(c);
    } catch (Exception e) {
    }
    if (n < nbytes) {
      status = STATUS_FORMAT_ERROR;
    } else {
      tab = new int[256];
      int j = 0;
      for (int i = 0; i < ncolors; i++) {
        int r = c[j++] & 0xff;
        int g = c[j++] & 0xff;
        int b = c[j++] & 0xff;
        tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
      }
    }
    return tab;
  }

  private void readContents() {
    boolean done = false;
    while (!(done || err())) {
      int code = read();
      switch (code) {
        case 0x2C: // image separator
          readImage();
          break;
        case 0x21: // extension
          code = read();
          if (code == 0xf9) {
            readGraphicControlExt();
          } else {
            // application (loop count), comment and plain text extensions are skipped
            skip();
          }
          break;
        case 0x3b: // terminator
          done = true;
          break;
        // A zero byte between blocks is passed over.
        case 0x00:
          break;
        // Any other byte ends the loop through the error status.
        default:
          status = STATUS_FORMAT_ERROR;
      }
    }
  }

  private void readGraphicControlExt() {
    read(); // block size
    int packed = read();
    // Disposal is bits 2 to 4, and 0 (unspecified) is treated as 1; bit 0 is the transparency
    // flag.
    dispose = (packed & 0x1c) >> 2;
    if (dispose == 0) {
      dispose = 1;
    }
    transparency = (packed & 1) != 0;
    // The delay comes in hundredths of a second, so 5 gives 50 ms.
    delay = readShort() * 10;
    transIndex = read();
    read(); // block terminator
  }

  private void readHeader() {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 6; i++) {
      id.append((char) read());
    }
    // Only the first three bytes of the six-byte signature are checked.
    if (!id.toString().startsWith("GIF")) {
      status = STATUS_FORMAT_ERROR;
      return;
    }
    width = readShort();
    height = readShort();
    int packed = read();
    boolean gctFlag = (packed & 0x80) != 0;
    // The low three bits n give 2^(n+1) colors; for example, 7 gives 256 and 0 gives 2.
    int gctSize = 2 << (packed & 7);
    bgIndex = read();
    read(); // pixel aspect ratio
    if (gctFlag && !err()) {
      gct = readColorTable(gctSize);
      if (gct != null) {
        bgColor = gct[bgIndex];
      }
    }
  }

  private void readImage() {
    ix = readShort();
    iy = readShort();
    iw = readShort();
    ih = readShort();
    int packed = read();
    boolean lctFlag = (packed & 0x80) != 0;
    interlace = (packed & 0x40) != 0;
    int lctSize = 2 << (packed & 7);
    // Reads one image descriptor, then decodes the image, draws it, appends it as a frame and
    // reports the new count.
    if (lctFlag) {
      lct = readColorTable(lctSize);
      act = lct;
    } else {
      // Without a local palette the global one is used, and the background counts as transparent
      // when its index equals the transparent index.
      act = gct;
      if (bgIndex == transIndex) {
        bgColor = 0;
      }
    }
    int save = 0;
    // The transparent slot is zeroed only while this image is drawn and is restored afterwards,
    // because the global palette serves later frames too.
    if (transparency && act != null) {
      save = act[transIndex];
      act[transIndex] = 0;
    }
    if (act == null) {
      status = STATUS_FORMAT_ERROR;
    }
    if (err()) {
      return;
    }
    decodeImageData();
    // Skips any remaining data sub-blocks up to the zero block.
    skip();
    if (err()) {
      return;
    }
    // Counted before setPixels, whose disposal-3 lookup depends on the new count.
    frameCount++;
    setPixels();
    EventTracker frame = new EventTracker(image, delay);
    if (gifFrame == null) {
      gifFrame = frame;
    } else {
      // Walks to the tail so the frames stay in file order.
      EventTracker last = gifFrame;
      while (last.next != null) {
        last = last.next;
      }
      last.next = frame;
    }
    if (transparency) {
      act[transIndex] = save;
    }
    // Moves this frame's values into the fields used by the next frame's disposal and clears the
    // graphic control values, so they apply to one image only.
    resetFrame();
    listener.onStatusChanged(true, frameCount);
  }

  private int readShort() {
    // Little-endian: for example, the bytes 0x2C then 0x01 give 300.
    return read() | (read() << 8);
  }

  private void resetFrame() {
    lastDispose = dispose;
    lrx = ix;
    lry = iy;
    lrw = iw;
    lrh = ih;
    lastImage = image;
    lastBgColor = bgColor;
    dispose = 0;
    transparency = false;
    delay = 0;
    lct = null;
  }

  private void skip() {
    // Reads sub-blocks until the zero-length terminator or an error.
    do {
      readBlock();
    } while (blockSize > 0 && !err());
  }
}
