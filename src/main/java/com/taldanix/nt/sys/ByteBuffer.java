/*
 * Growable byte array for building and taking apart frames. Bytes are appended, overwritten,
 * inserted or removed, and size counts how many leading slots hold data, with the rest as spare
 * room. Single-byte appends grow the array in 256-byte steps, block appends and inserts grow it to
 * exactly the needed length, and cut(start, len) may hand capacity back in 256-byte units. The
 * hex-string constructor and toString convert through Tools.
 */
package com.taldanix.nt.sys;

public class ByteBuffer {
    /**
     * Default capacity, growth step for single-byte appends and shrink unit for cut.
     */
    private static int SERIAL_MESSAGE_FRAME_SIZE = 256;

    private byte buffer[];
    private int size;

    public ByteBuffer() {
        this(SERIAL_MESSAGE_FRAME_SIZE);
    }

    public ByteBuffer(int initSize) {
        this.buffer = new byte[initSize];
        this.size = 0;
    }

    public ByteBuffer(String s) {
        this(Tools.hexStringToBytes(s));
    }

    /**
     * The array is kept as given, not copied, so later changes by the caller show through. A null
     * array becomes an empty buffer with size 0.
     */
    public ByteBuffer(byte bytes[]) {
        if (bytes == null) {
            bytes = new byte[0];
        }
        this.buffer = bytes;
        this.size = buffer.length;
    }

    public ByteBuffer append(byte b) {
        // When full, one 256-byte step is added: a 256-slot buffer receiving its 257th byte grows
        // to 512 slots.
        if (size == buffer.length) {
            byte[] temp = new byte[buffer.length + SERIAL_MESSAGE_FRAME_SIZE];
            System.arraycopy(buffer, 0, temp, 0, buffer.length);
            buffer = temp;
        }
        buffer[size++] = b;
        return this;
    }

    public ByteBuffer append(byte bytes[]) {
        return append(bytes, 0, bytes.length);
    }

    public ByteBuffer append(byte bytes[], int start, int len) {
        // Grows to exactly size + len with no spare room. For example, size 250 in 256 slots plus
        // 10 bytes gives a 260-slot array.
        if (len > buffer.length - size) {
            byte temp[] = new byte[size + len];
            System.arraycopy(buffer, 0, temp, 0, buffer.length);
            buffer = temp;
        }
        System.arraycopy(bytes, start, buffer, size, len);
        size += len;
        return this;
    }

    public ByteBuffer append(String hexBytes) {
        return append(Tools.hexStringToBytes(hexBytes));
    }

    public ByteBuffer put(int index, byte b) {
        if (index >= size) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + index);
        }
        buffer[index] = b;
        return this;
    }

    public ByteBuffer put(int index, byte bytes[]) {
        return put(index, bytes, 0, bytes.length);
    }

    public ByteBuffer put(int toIndex, byte bytes[], int fromIndex, int len) {
        // The whole run must fit inside the current size, so put never extends the buffer: with
        // size 10 and len 4, toIndex may be at most 6.
        if (toIndex > size - len) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + toIndex + ", len=" + len);
        }
        System.arraycopy(bytes, fromIndex, buffer, toIndex, len);
        return this;
    }

    public ByteBuffer insert(int index, byte b) {
        return insert(index, new byte[]{b});
    }

    public ByteBuffer insert(int index, byte[] bytes) {
        return insert(index, bytes, 0, bytes.length);
    }

    public ByteBuffer insert(int index, byte bytes[], int start, int len) {
        // An index equal to size is allowed and handled as an append.
        if (index > size) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + index);
        }
        if (index == size) {
            return append(bytes, start, len);
        }

        byte temp[];
        if (len > buffer.length - size) {
            // 原有缓存区不够，需要重新生成
            temp = new byte[size + len];
        } else {
            // 原有缓存区够，直接中部插入
            temp = new byte[buffer.length];
        }
        // A new array is filled in three steps: the head, then the inserted run, then the shifted
        // tail. Inserting 2 bytes at index 1 into [A,B,C] gives [A,x,y,B,C].
        System.arraycopy(buffer, 0, temp, 0, index);
        System.arraycopy(bytes,  start, temp, index, len);
        System.arraycopy(buffer, index, temp, index + len, size - index);
        size += len;
        buffer = temp;
        return this;
    }

    public byte[] copy() {
        return copy(0, size);
    }

    public byte copy(int index) {
        if (index >= size) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + index);
        }
        return buffer[index];
    }

    /**
     * Returns a copy of a portion of the buffer
     * @param len the length of copy
     */
    public byte[] copy(int start, int len) {
        // start may equal size only when it is 0, so copy(0, 0) on an empty buffer returns an
        // empty array instead of throwing.
        if ((start >= size && start > 0) || len > size - start) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + start + ", length=" + len);
        }
        byte[] bytes = new byte[len];

        if (len > 0) {
            System.arraycopy(buffer, start, bytes, 0, len);
        }
        return bytes;
    }

    public byte[] cut() {
        return cut(0, size);
    }

    public byte cut(int index) {
        if (index >= size && index > 0) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + index);
        }
        byte b = buffer[index];
        // Shifts the tail left in place; this path never shrinks the array.
        System.arraycopy(buffer, index + 1, buffer, index, size - index - 1);
        size --;
        return b;
    }

    /**
     * Returns a cut of a portion of the buffer
     * @param len the length of cut
     */
    public byte[] cut(int startIndex, int len) {
        if ((startIndex >= size && startIndex > 0) || len > size - startIndex) {
            throw new IllegalArgumentException("索引越界：size=" + size + ", index=" + startIndex + ", length=" + len);
        }
        byte[] bytes = new byte[len];
        System.arraycopy(buffer, startIndex, bytes, 0, len);
        // The free room left after the cut decides the path: under 256 bytes, the tail is shifted
        // left in place. Example: length 1024, size 900, cut 500 leaves 624 free, so
        // unitFrameCount is 2 and the new array is 1024 - 512 = 512 slots holding the 400
        // remaining bytes.
        if (buffer.length - (size - len) < SERIAL_MESSAGE_FRAME_SIZE) {
            System.arraycopy(buffer, startIndex + len, buffer, startIndex, size - startIndex - len);
        } else {
            // 需要重新分配，考虑到下次可能还需要添加，所以不用原数组
            // 计算一下需要多大的内存区域
            int unitFrameCount = (buffer.length - (size - len)) / SERIAL_MESSAGE_FRAME_SIZE;
            byte temp[] = new byte[buffer.length - (unitFrameCount * SERIAL_MESSAGE_FRAME_SIZE)];
            System.arraycopy(buffer, 0, temp, 0, startIndex);
            System.arraycopy(buffer, startIndex + len, temp, startIndex, size - startIndex - len);
            buffer = temp;
        }
        size -= len;
        return bytes;
    }

    public int indexOf(byte b) {
        // Only the first size slots are scanned, so stale bytes past size never match.
        for (int i = 0, len = size; i < len; i++) {
            if (buffer[i] == b) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return size;
    }

    public String toString() {
        return Tools.bytesToHexString(copy());
    }
}
