/*
 * Decodes one GIF frame at a time into an ARGB Bitmap. initialize, reached directly or through
 * setData and setBytes, takes a parsed GifHeader and the raw file bytes and allocates the buffers.
 * Each nextFrame call reads the frame at framePointer and applies the previous frame's disposal to
 * a canvas kept in mainScratch. It then LZW-decodes the frame's palette indices into mainPixels,
 * maps them through the color table onto the canvas and copies the canvas into a new Bitmap.
 * Because the canvas carries over between calls, frames must be requested in order for the picture
 * to build up. The public methods synchronize on the decoder.
 */
package ads.content;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import parser.AdResponseParser;

public final class GifDecoder {

    /**
     * Palette for the current frame: the frame's local table, else the header's global table, or
     * the transparent copy when the frame has a transparent index.
     */
    public int[] colorTable;
    /**
     * Read-only view of the file set by initialize; its position is moved to each frame's data
     * start.
     */
    public ByteBuffer rawData;
    /**
     * One GIF data sub-block of up to 255 bytes, the most a one-byte length can express.
     */
    public byte[] block;
    /**
     * Read-ahead of up to 16384 bytes from rawData; workBufferPosition and workBufferSize mark the
     * unread part.
     */
    public byte[] workBuffer;
    public GifParser parser;
    /**
     * LZW dictionary: for each code, the code it extends (prefix) and its last byte (suffix).
     * pixelStack collects a code's bytes in reverse while its chain is walked.
     */
    public short[] prefix;
    public byte[] suffix;
    public byte[] pixelStack;
    /**
     * Palette indices of the frame being decoded, row by row at full frame size.
     */
    public byte[] mainPixels;
    /**
     * Canvas of downsampledWidth by downsampledHeight ARGB pixels, kept across calls; each frame
     * is drawn over what earlier frames left.
     */
    public int[] mainScratch;
    /**
     * Index of the frame nextFrame decodes. initialize sets it to -1 and no method here advances
     * it, so it must be given a valid frame index before decoding.
     */
    public int framePointer;
    public int loopIndex;
    /**
     * Snapshot of the canvas, used to restore it after a frame whose disposal is 3.
     */
    public Bitmap previousImage;
    public boolean savePrevious;
    /**
     * 0 after a normal start. A value of 1 or 2 makes nextFrame return null, and 1 stays until
     * initialize resets it. 3 marks image data that ended early or held an out-of-range code, yet
     * the frame is still returned.
     */
    public int status;
    /**
     * Divides every frame coordinate and size; initialize always sets it to 1.
     */
    public int sampleSize;
    public int downsampledHeight;
    public int downsampledWidth;
    /**
     * Set when a first-frame pixel maps to color 0; new bitmaps then use ARGB_4444 instead of
     * RGB_565, so the transparency is kept.
     */
    public boolean firstFrameTransparent;
    /**
     * Working copy of a palette with the transparent index set to 0, so the header's or the
     * frame's own table is never changed.
     */
    public final int[] transparentColorTable = new int[256];
    public int workBufferSize = 0;
    public int workBufferPosition = 0;
    public final AdResponseParser bitmapProvider;
    public GifHeader header;

    public GifDecoder(AdResponseParser adResponseParser) {
        this.bitmapProvider = adResponseParser;
        this.header = new GifHeader();
    }

    /**
     * Returns a new Bitmap for the frame at framePointer. It returns null when there are no
     * frames, framePointer is negative, no color table exists, the frame start lies beyond
     * rawData, the code size is too large, or status is already 1 or 2.
     */
    public final synchronized Bitmap nextFrame() {
        GifHeader gifHeader = this.header;
        if (gifHeader.frameCount <= 0 || this.framePointer < 0) {
            this.status = 1;
        }
        int currentStatus = this.status;
        // A status of 3 left by an earlier frame does not block this one; it is reset to 0 here.
        if (currentStatus != 1 && currentStatus != 2) {
            this.status = 0;
            GifFrame frame = (GifFrame) gifHeader.frames.get(this.framePointer);
            int previousIndex = this.framePointer - 1;
            // The previous frame is null only for frame 0; otherwise its disposal decides how the
            // canvas is prepared.
            GifFrame previousFrame = previousIndex >= 0 ? (GifFrame) this.header.frames.get(previousIndex) : null;
            int[] table = frame.localColorTable;
            if (table == null) {
                table = this.header.globalColorTable;
            }
            this.colorTable = table;
            if (table == null) {
                this.status = 1;
                return null;
            }
            if (frame.transparency) {
                System.arraycopy(table, 0, this.transparentColorTable, 0, table.length);
                this.colorTable = this.transparentColorTable;
                // A palette value of 0 means the canvas pixel is left alone during copying, which
                // lets the transparent index show what lies beneath.
                this.colorTable[frame.transIndex] = 0;
            }
            int[] dest = this.mainScratch;
            // The first frame starts from a cleared canvas and drops the canvas saved in an earlier
            // loop or GIF. Later frames draw over whatever the previous call left in mainScratch.
            if (previousFrame == null) {
                this.previousImage = null;
                Arrays.fill(dest, 0);
            }
            // Apply the disposal method of the previous frame
            if (previousFrame != null) {
                int dispose = previousFrame.dispose;
                if (dispose > 0) {
                    // Disposal 2 sets the previous frame's rectangle to the background color. It
                    // uses 0 instead when this frame has transparency, or when a local table is
                    // present and the background index equals this frame's transparent index.
                    if (dispose == 2) {
                        int fillColor;
                        if (!frame.transparency) {
                            GifHeader gifHeader2 = this.header;
                            fillColor = gifHeader2.bgColor;
                            if (frame.localColorTable != null && gifHeader2.bgIndex == frame.transIndex) {
                                fillColor = 0;
                            }
                        } else {
                            if (this.framePointer == 0) {
                                this.firstFrameTransparent = true;
                            }
                            fillColor = 0;
                        }
                        int height = previousFrame.height / this.sampleSize;
                        int top = previousFrame.y / this.sampleSize;
                        int width = previousFrame.width / this.sampleSize;
                        int left = previousFrame.x / this.sampleSize;
                        // Walks the rectangle one row at a time. With downsampledWidth 100 and a
                        // frame at x 10, y 5, width 20, height 3: start is 510 and end is 810, so
                        // it fills 510 to 529, 610 to 629 and 710 to 729. Both bounds are clamped
                        // to the canvas length.
                        int start = top * this.downsampledWidth + left;
                        int end = Math.min(height * this.downsampledWidth + start, dest.length);
                        for (; start < end; start += this.downsampledWidth) {
                            int rowEnd = Math.min(start + width, dest.length);
                            for (int p = start; p < rowEnd; p++) {
                                dest[p] = fillColor;
                            }
                        }
                    } else if (dispose == 3) {
                        // Disposal 3 restores the area from the saved snapshot, or clears it to 0
                        // if no snapshot exists; disposals 0 and 1 leave the canvas as it is.
                        Bitmap previous = this.previousImage;
                        if (previous == null) {
                            int height = previousFrame.height / this.sampleSize;
                            int top = previousFrame.y / this.sampleSize;
                            int width = previousFrame.width / this.sampleSize;
                            int left = previousFrame.x / this.sampleSize;
                            int start = top * this.downsampledWidth + left;
                            int end = Math.min(height * this.downsampledWidth + start, dest.length);
                            for (; start < end; start += this.downsampledWidth) {
                                int rowEnd = Math.min(start + width, dest.length);
                                for (int p = start; p < rowEnd; p++) {
                                    dest[p] = 0;
                                }
                            }
                        } else {
                            int height = previousFrame.height / this.sampleSize;
                            int top = previousFrame.y / this.sampleSize;
                            int width = previousFrame.width / this.sampleSize;
                            int left = previousFrame.x / this.sampleSize;
                            int stride = this.downsampledWidth;
                            // Clamping keeps getPixels inside the snapshot when the frame
                            // rectangle reaches past its edges.
                            width = Math.min(width, previous.getWidth() - left);
                            height = Math.min(height, previous.getHeight() - top);
                            if (width > 0 && height > 0) {
                                previous.getPixels(dest, top * stride + left, stride, left, top, width, height);
                            }
                        }
                    }
                }
            }
            // Emptying the read-ahead forces the next read to refill from the frame's start
            // position, which is set just below.
            this.workBufferSize = 0;
            this.workBufferPosition = 0;
            // A frame offset beyond the buffer's limit rejects the frame before anything is read.
            if (frame.bufferFrameStart < 0 || frame.bufferFrameStart > this.rawData.limit()) {
                this.status = 1;
                return null;
            }
            this.rawData.position(frame.bufferFrameStart);
            int totalPixels = frame.width * frame.height;
            byte[] pixels = this.mainPixels;
            // Reused across frames and reallocated only when a frame needs more pixels than it
            // holds.
            if (pixels == null || pixels.length < totalPixels) {
                this.bitmapProvider.getClass();
                this.mainPixels = new byte[totalPixels];
            }
            if (this.prefix == null) {
                this.prefix = new short[4096];
            }
            if (this.suffix == null) {
                this.suffix = new byte[4096];
            }
            if (this.pixelStack == null) {
                // One slot larger than the 4096-entry tables, because the repeated-code case
                // pushes an extra byte before a chain is walked.
                this.pixelStack = new byte[4097];
            }
            int dataSize;
            try {
                // The first byte of frame data is the LZW minimum code size. A read failure
                // records status 1, but decoding continues with a size of 0.
                if (this.workBufferSize <= this.workBufferPosition) {
                    if (this.workBuffer == null) {
                        this.bitmapProvider.getClass();
                        this.workBuffer = new byte[16384];
                    }
                    this.workBufferPosition = 0;
                    int min = Math.min(this.rawData.remaining(), 16384);
                    this.workBufferSize = min;
                    this.rawData.get(this.workBuffer, 0, min);
                }
                dataSize = this.workBuffer[this.workBufferPosition++] & 255;
            } catch (Exception e) {
                this.status = 1;
                dataSize = 0;
            }
            // LZW decoding of the frame's image data
            if (dataSize > 11) {
                this.status = 1;
                return null;
            }
            // A minimum size above 11 would put the clear code at 4096 or more, outside the
            // tables, hence the rejection above. For a minimum size of 8: clear code 256, end code
            // 257, first free entry 258, first code width 9 bits, mask 511.
            int clearCode = 1 << dataSize;
            int endOfInformation = clearCode + 1;
            int firstAvailable = clearCode + 2;
            int initialCodeSize = dataSize + 1;
            int initialCodeMask = (1 << initialCodeSize) - 1;
            // Root codes map to themselves with no prefix; entries from the first free code upward
            // are filled as decoding goes.
            for (int code = 0; code < clearCode; code++) {
                this.prefix[code] = 0;
                this.suffix[code] = (byte) code;
            }
            int codeSize = initialCodeSize;
            int available = firstAvailable;
            int codeMask = initialCodeMask;
            int decoded = 0;
            int count = 0;
            int blockIndex = 0;
            int bits = 0;
            int datum = 0;
            int first = 0;
            int oldCode = -1;
            int pixelIndex = 0;
            int top = 0;
            while (decoded < totalPixels) {
                // The current sub-block is used up, so the next length byte is read and then that
                // many bytes are copied into block.
                if (count == 0) {
                    try {
                        if (this.workBufferSize <= this.workBufferPosition) {
                            if (this.workBuffer == null) {
                                this.bitmapProvider.getClass();
                                this.workBuffer = new byte[16384];
                            }
                            this.workBufferPosition = 0;
                            int min2 = Math.min(this.rawData.remaining(), 16384);
                            this.workBufferSize = min2;
                            this.rawData.get(this.workBuffer, 0, min2);
                        }
                        count = this.workBuffer[this.workBufferPosition++] & 255;
                    } catch (Exception e) {
                        this.status = 1;
                        count = 0;
                    }
                    if (count > 0) {
                        try {
                            if (this.block == null) {
                                this.bitmapProvider.getClass();
                                this.block = new byte[255];
                            }
                            int remaining = this.workBufferSize - this.workBufferPosition;
                            // If the sub-block straddles the end of the read-ahead, the available
                            // part is copied first, the buffer is refilled and the rest is copied
                            // after it. If rawData cannot supply the rest, status becomes 1.
                            if (remaining >= count) {
                                System.arraycopy(this.workBuffer, this.workBufferPosition, this.block, 0, count);
                                this.workBufferPosition += count;
                            } else if (this.rawData.remaining() + remaining >= count) {
                                System.arraycopy(this.workBuffer, this.workBufferPosition, this.block, 0, remaining);
                                this.workBufferPosition = this.workBufferSize;
                                if (this.workBuffer == null) {
                                    this.bitmapProvider.getClass();
                                    this.workBuffer = new byte[16384];
                                }
                                this.workBufferPosition = 0;
                                int min3 = Math.min(this.rawData.remaining(), 16384);
                                this.workBufferSize = min3;
                                this.rawData.get(this.workBuffer, 0, min3);
                                int rest = count - remaining;
                                System.arraycopy(this.workBuffer, 0, this.block, remaining, rest);
                                this.workBufferPosition += rest;
                            } else {
                                this.status = 1;
                            }
                        } catch (Exception e) {
                            this.status = 1;
                        }
                    }
                    // A zero-length block is the terminator. Reaching it before all pixels are
                    // decoded sets status 3 and stops, and the rest is filled below.
                    if (count <= 0) {
                        this.status = 3;
                        break;
                    }
                    blockIndex = 0;
                }
                // Each new byte is placed above the pending bits and codes are taken from the low
                // end, which matches GIF's least-significant-bit-first packing.
                datum += (this.block[blockIndex] & 255) << bits;
                bits += 8;
                blockIndex++;
                count--;
                while (bits >= codeSize) {
                    int code = datum & codeMask;
                    datum >>= codeSize;
                    bits -= codeSize;
                    // A clear code resets the width, the mask and the next free entry, and the
                    // next code is emitted as a root.
                    if (code == clearCode) {
                        codeSize = initialCodeSize;
                        available = firstAvailable;
                        codeMask = initialCodeMask;
                        oldCode = -1;
                        continue;
                    }
                    // A code may be at most the next free entry; anything larger is invalid. This
                    // break, like the end-code break, leaves only the inner loop. The outer loop
                    // keeps reading bytes until all pixels are decoded or a zero-length block ends
                    // it.
                    if (code > available) {
                        this.status = 3;
                        break;
                    }
                    if (code == endOfInformation) {
                        break;
                    }
                    // The first code after a start or a clear emits its single byte and becomes
                    // the base for the next new entry.
                    if (oldCode == -1) {
                        if (pixelIndex < totalPixels) {
                            this.mainPixels[pixelIndex] = this.suffix[code];
                            decoded++;
                            pixelIndex++;
                        }
                        first = code;
                        oldCode = first;
                        continue;
                    }
                    int inCode;
                    // A code equal to the next free entry is not yet defined. Its bytes are
                    // oldCode's string followed by that string's first byte, which is pushed here
                    // ahead of the chain walk.
                    if (code >= available) {
                        this.pixelStack[top] = (byte) first;
                        inCode = oldCode;
                        top++;
                    } else {
                        inCode = code;
                    }
                    // Walks the prefix chain down to a root, pushing suffixes, so the stack holds
                    // the string with its last byte first.
                    while (inCode >= clearCode) {
                        this.pixelStack[top] = this.suffix[inCode];
                        inCode = this.prefix[inCode];
                        top++;
                    }
                    byte[] suffixes = this.suffix;
                    first = suffixes[inCode] & 255;
                    byte[] stack = this.pixelStack;
                    int nextTop = top + 1;
                    byte firstByte = (byte) first;
                    stack[top] = firstByte;
                    // Once 4096 entries exist, the table is frozen and codes keep their current
                    // width until a clear code arrives.
                    if (available < 4096) {
                        this.prefix[available] = (short) oldCode;
                        suffixes[available] = firstByte;
                        available++;
                        // The width grows when the next free entry reaches the mask plus one: with
                        // mask 511 and available 512, the width becomes 10 and the mask 1023.
                        if ((available & codeMask) == 0 && available < 4096) {
                            codeSize++;
                            codeMask += available;
                        }
                    }
                    top = nextTop;
                    // Popping puts the stack back into output order; bytes past the frame's pixel
                    // count are dropped.
                    while (top > 0) {
                        top--;
                        if (pixelIndex < totalPixels) {
                            this.mainPixels[pixelIndex] = this.pixelStack[top];
                            decoded++;
                            pixelIndex++;
                        }
                    }
                    oldCode = code;
                }
            }
            // Pixels still missing after an early end get palette index 0.
            for (; pixelIndex < totalPixels; pixelIndex++) {
                this.mainPixels[pixelIndex] = 0;
            }
            // Copy the decoded indices into the scratch pixels, averaging over sampleSize
            int frameHeight = frame.height / this.sampleSize;
            int frameTop = frame.y / this.sampleSize;
            int frameWidth = frame.width / this.sampleSize;
            int frameLeft = frame.x / this.sampleSize;
            boolean isFirstFrame = this.framePointer == 0;
            int interlaceLine = 0;
            int pass = 1;
            int row = 0;
            int increment = 8;
            // row counts source rows in stored order, while interlaceLine is the canvas row they
            // belong to. Interlaced frames store rows 0, 8, 16 and so on, then 4, 12, then 2, 6,
            // 10, then 1, 3, 5. For non-interlaced frames interlaceLine equals row.
            while (row < frameHeight) {
                int nextLine;
                if (frame.interlace) {
                    if (interlaceLine >= frameHeight) {
                        pass++;
                        if (pass == 2) {
                            interlaceLine = 4;
                        } else if (pass == 3) {
                            interlaceLine = 2;
                            increment = 4;
                        } else if (pass == 4) {
                            interlaceLine = 1;
                            increment = 2;
                        }
                    }
                    nextLine = interlaceLine + increment;
                } else {
                    nextLine = interlaceLine;
                    interlaceLine = row;
                }
                int line = interlaceLine + frameTop;
                // Rows below the canvas are skipped. The column range is cut at the end of the
                // canvas row, so a frame wider than the canvas does not spill into the next row.
                if (line < this.downsampledHeight) {
                    int width = this.downsampledWidth;
                    int rowStart = line * width;
                    int dx = rowStart + frameLeft;
                    int dxEnd = dx + frameWidth;
                    int nextRowStart = rowStart + width;
                    if (nextRowStart < dxEnd) {
                        dxEnd = nextRowStart;
                    }
                    int sample = this.sampleSize;
                    // Start of this source row in mainPixels. It advances by sampleSize per output
                    // pixel, and maxPositionInSource stops averaging past the row's sampled range.
                    int sx = row * sample * frame.width;
                    int maxPositionInSource = (dxEnd - dx) * sample + sx;
                    for (; dx < dxEnd; dx++) {
                        int averageColor;
                        // Averages, channel by channel, the non-zero colors among sampleSize
                        // pixels of this source row and as many from the next row. For 0xFF102030
                        // and 0xFF304050 the result is 0xFF203040; if every sampled color is 0,
                        // the result is 0.
                        if (this.sampleSize != 1) {
                            int sourceWidth = frame.width;
                            int alphaSum = 0;
                            int redSum = 0;
                            int greenSum = 0;
                            int blueSum = 0;
                            int samples = 0;
                            for (int s = sx; s < this.sampleSize + sx; s++) {
                                byte[] source = this.mainPixels;
                                if (s >= source.length || s >= maxPositionInSource) {
                                    break;
                                }
                                int index = source[s] & 255;
                                int color = this.colorTable[index];
                                if (color != 0) {
                                    alphaSum += color >> 24 & 255;
                                    redSum += color >> 16 & 255;
                                    greenSum += color >> 8 & 255;
                                    blueSum += color & 255;
                                    samples++;
                                }
                            }
                            int nextRowFirst = sourceWidth + sx;
                            for (int s = nextRowFirst; s < this.sampleSize + nextRowFirst; s++) {
                                byte[] source = this.mainPixels;
                                if (s >= source.length || s >= maxPositionInSource) {
                                    break;
                                }
                                int index = source[s] & 255;
                                int color = this.colorTable[index];
                                if (color != 0) {
                                    alphaSum += color >> 24 & 255;
                                    redSum += color >> 16 & 255;
                                    greenSum += color >> 8 & 255;
                                    blueSum += color & 255;
                                    samples++;
                                }
                            }
                            if (samples == 0) {
                                averageColor = 0;
                            } else {
                                averageColor = alphaSum / samples << 24 | redSum / samples << 16 | greenSum / samples << 8 | blueSum / samples;
                            }
                        } else {
                            int index = this.mainPixels[sx] & 255;
                            averageColor = this.colorTable[index];
                        }
                        // Color 0 leaves the canvas pixel as it is, which keeps earlier frames
                        // visible through transparent areas.
                        if (averageColor != 0) {
                            dest[dx] = averageColor;
                        } else if (!this.firstFrameTransparent && isFirstFrame) {
                            this.firstFrameTransparent = true;
                        }
                        sx += this.sampleSize;
                    }
                }
                row++;
                interlaceLine = nextLine;
            }
            // This applies only when some frame uses disposal 3. Frames with disposal 0 or 1 then
            // snapshot the finished canvas, so a later restore has a picture to return to. The
            // snapshot bitmap is created once at canvas size, with the pixel format chosen at that
            // moment.
            if (this.savePrevious) {
                int dispose = frame.dispose;
                if (dispose == 0 || dispose == 1) {
                    if (this.previousImage == null) {
                        Bitmap.Config config = this.firstFrameTransparent ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                        AdResponseParser provider = this.bitmapProvider;
                        int width = this.downsampledWidth;
                        int height = this.downsampledHeight;
                        provider.getClass();
                        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
                        createBitmap.setHasAlpha(true);
                        this.previousImage = createBitmap;
                    }
                    Bitmap previous = this.previousImage;
                    int width = this.downsampledWidth;
                    previous.setPixels(dest, 0, width, 0, 0, width, this.downsampledHeight);
                }
            }
            // Each call returns a fresh bitmap copied from the canvas; the canvas stays with the
            // decoder for the next frame.
            Bitmap.Config config2 = this.firstFrameTransparent ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
            AdResponseParser adResponseParser = this.bitmapProvider;
            int bitmapWidth = this.downsampledWidth;
            int bitmapHeight = this.downsampledHeight;
            adResponseParser.getClass();
            Bitmap createBitmap2 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config2);
            createBitmap2.setHasAlpha(true);
            int stride = this.downsampledWidth;
            createBitmap2.setPixels(dest, 0, stride, 0, 0, stride, this.downsampledHeight);
            return createBitmap2;
        }
        return null;
    }

    public final synchronized void setData(GifHeader gifHeader, ByteBuffer byteBuffer) {
        initialize(gifHeader, byteBuffer);
    }

    public final synchronized void setBytes(GifHeader gifHeader, byte[] bytes) {
        // ByteBuffer.wrap shares the array, so the array must stay unchanged while frames are
        // decoded.
        setData(gifHeader, ByteBuffer.wrap(bytes));
    }

    public final synchronized void initialize(GifHeader gifHeader, ByteBuffer byteBuffer) {
        // Integer.highestOneBit(1) is 1, so the sample size is 1 and both downsampled sizes equal
        // the header's full size.
        int highestOneBit = Integer.highestOneBit(1);
        this.status = 0;
        this.header = gifHeader;
        this.firstFrameTransparent = false;
        // Calling nextFrame before a frame index is assigned sets status 1, which then blocks
        // every later frame until initialize runs again.
        this.framePointer = -1;
        this.loopIndex = 0;
        // A read-only duplicate has its own position, so decoding never moves the position of the
        // caller's buffer.
        this.rawData = byteBuffer.asReadOnlyBuffer();
        this.rawData.position(0);
        this.rawData.order(ByteOrder.LITTLE_ENDIAN);
        this.savePrevious = false;
        // A snapshot is needed only if some frame uses disposal 3; the scan stops at the first
        // such frame.
        for (GifFrame frame : (ArrayList<GifFrame>) gifHeader.frames) {
            if (frame.dispose == 3) {
                this.savePrevious = true;
                break;
            }
        }
        this.sampleSize = highestOneBit;
        int width = gifHeader.width;
        this.downsampledWidth = width / highestOneBit;
        int height = gifHeader.height;
        this.downsampledHeight = height / highestOneBit;
        this.bitmapProvider.getClass();
        // mainPixels is sized for the full image and mainScratch for the downsampled canvas; both
        // are new arrays, so the canvas starts cleared.
        this.mainPixels = new byte[width * height];
        AdResponseParser adResponseParser = this.bitmapProvider;
        int size = this.downsampledWidth * this.downsampledHeight;
        adResponseParser.getClass();
        this.mainScratch = new int[size];
    }
}
