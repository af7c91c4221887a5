/*
 * Stands in for the Flutter engine's StandardMessageCodec, Flutter's standard binary encoding:
 * each value is a type byte and its body, little endian: null, true, false, int, long, double,
 * String, byte[], int[], long[], double[], List, Map. Sizes take one byte below 254, else 254 and
 * two bytes or 255 and four; a double and the numbers of an array start at a multiple of their
 * width in the message. A subclass adds its own types from 128 on through writeValue and
 * readValueOfType.
 */
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * encodeMessage and decodeMessage wrap the recursive writeValue and readValue, and decoding
 * rejects any bytes left over after the one value it reads.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
  public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

  private static final byte NULL = 0;
  private static final byte TRUE = 1;
  private static final byte FALSE = 2;
  private static final byte INT = 3;
  private static final byte LONG = 4;
  private static final byte DOUBLE = 6;
  private static final byte STRING = 7;
  private static final byte BYTE_ARRAY = 8;
  private static final byte INT_ARRAY = 9;
  private static final byte LONG_ARRAY = 10;
  private static final byte DOUBLE_ARRAY = 11;
  private static final byte LIST = 12;
  private static final byte MAP = 13;

  @Override
  public ByteBuffer encodeMessage(Object message) {
    if (message == null) {
      return null;
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    writeValue(stream, message);
    return toBuffer(stream);
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    message.order(ByteOrder.LITTLE_ENDIAN);
    Object value = readValue(message);
    if (message.hasRemaining()) {
      throw new IllegalArgumentException("Message corrupted");
    }
    return value;
  }

  /** Writes a value: its type byte, then its body. */
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value == null) {
      stream.write(NULL);
    } else if (value instanceof Boolean) {
      stream.write((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      stream.write(INT);
      writeInt(stream, ((Number) value).intValue());
    } else if (value instanceof Long) {
      stream.write(LONG);
      writeLong(stream, (Long) value);
    } else if (value instanceof Double || value instanceof Float) {
      stream.write(DOUBLE);
      writeAlignment(stream, 8);
      writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()));
    } else if (value instanceof String) {
      stream.write(STRING);
      writeBytes(stream, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      stream.write(BYTE_ARRAY);
      writeBytes(stream, (byte[]) value);
    } else if (value instanceof int[]) {
      stream.write(INT_ARRAY);
      writeSize(stream, ((int[]) value).length);
      writeAlignment(stream, 4);
      for (int number : (int[]) value) {
        writeInt(stream, number);
      }
    } else if (value instanceof long[]) {
      stream.write(LONG_ARRAY);
      writeSize(stream, ((long[]) value).length);
      writeAlignment(stream, 8);
      for (long number : (long[]) value) {
        writeLong(stream, number);
      }
    } else if (value instanceof double[]) {
      stream.write(DOUBLE_ARRAY);
      writeSize(stream, ((double[]) value).length);
      writeAlignment(stream, 8);
      for (double number : (double[]) value) {
        writeLong(stream, Double.doubleToLongBits(number));
      }
    } else if (value instanceof List) {
      stream.write(LIST);
      writeSize(stream, ((List<?>) value).size());
      for (Object element : (List<?>) value) {
        writeValue(stream, element);
      }
    } else if (value instanceof Map) {
      stream.write(MAP);
      writeSize(stream, ((Map<?, ?>) value).size());
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        writeValue(stream, entry.getKey());
        writeValue(stream, entry.getValue());
      }
    } else {
      // In this stub a BigInteger or a float[] ends here and throws. Flutter's codec instead
      // writes them with its own types, 5 and 14.
      throw new IllegalArgumentException("Unsupported value: " + value);
    }
  }

  /** Reads a value: its type byte, then the body of that type. */
  protected final Object readValue(ByteBuffer buffer) {
    if (!buffer.hasRemaining()) {
      throw new IllegalArgumentException("Message corrupted");
    }
    return readValueOfType(buffer.get(), buffer);
  }

  /** Reads the body of a value of the type. Lists read as ArrayList, maps as HashMap. */
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case NULL:
        return null;
      case TRUE:
        return true;
      case FALSE:
        return false;
      case INT:
        return buffer.getInt();
      case LONG:
        return buffer.getLong();
      case DOUBLE:
        readAlignment(buffer, 8);
        return buffer.getDouble();
      case STRING:
        return new String(readBytes(buffer), StandardCharsets.UTF_8);
      case BYTE_ARRAY:
        return readBytes(buffer);
      case INT_ARRAY: {
        int[] numbers = new int[readSize(buffer)];
        readAlignment(buffer, 4);
        for (int i = 0; i < numbers.length; i++) {
          numbers[i] = buffer.getInt();
        }
        return numbers;
      }
      case LONG_ARRAY: {
        long[] numbers = new long[readSize(buffer)];
        readAlignment(buffer, 8);
        for (int i = 0; i < numbers.length; i++) {
          numbers[i] = buffer.getLong();
        }
        return numbers;
      }
      case DOUBLE_ARRAY: {
        double[] numbers = new double[readSize(buffer)];
        readAlignment(buffer, 8);
        for (int i = 0; i < numbers.length; i++) {
          numbers[i] = buffer.getDouble();
        }
        return numbers;
      }
      case LIST: {
        int size = readSize(buffer);
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          list.add(readValue(buffer));
        }
        return list;
      }
      case MAP: {
        int size = readSize(buffer);
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
          map.put(readValue(buffer), readValue(buffer));
        }
        return map;
      }
      // In this stub the type bytes 5 and 14 land here as corrupted. Flutter's codec reads them as
      // a BigInteger and a float[].
      default:
        throw new IllegalArgumentException("Message corrupted");
    }
  }

  protected static final void writeSize(ByteArrayOutputStream stream, int value) {
    if (value < 254) {
      stream.write(value);
    } else if (value <= 0xffff) {
      stream.write(254);
      stream.write(value);
      stream.write(value >>> 8);
    } else {
      stream.write(255);
      writeInt(stream, value);
    }
  }

  protected static final int readSize(ByteBuffer buffer) {
    int value = buffer.get() & 0xff;
    return value < 254 ? value : value == 254 ? buffer.getChar() : buffer.getInt();
  }

  private static void writeInt(ByteArrayOutputStream stream, int value) {
    for (int shift = 0; shift < 32; shift += 8) {
      stream.write(value >>> shift);
    }
  }

  private static void writeLong(ByteArrayOutputStream stream, long value) {
    for (int shift = 0; shift < 64; shift += 8) {
      stream.write((int) (value >>> shift));
    }
  }

  private static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
    writeSize(stream, bytes.length);
    stream.write(bytes, 0, bytes.length);
  }

  private static byte[] readBytes(ByteBuffer buffer) {
    byte[] bytes = new byte[readSize(buffer)];
    buffer.get(bytes);
    return bytes;
  }

  private static void writeAlignment(ByteArrayOutputStream stream, int alignment) {
    while (stream.size() % alignment != 0) {
      stream.write(0);
    }
  }

  private static void readAlignment(ByteBuffer buffer, int alignment) {
    int offset = buffer.position() % alignment;
    if (offset != 0) {
      buffer.position(buffer.position() + alignment - offset);
    }
  }

  /** The stream's bytes in a direct buffer, its position after them. */
  static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
    return ByteBuffer.allocateDirect(stream.size()).put(stream.toByteArray());
  }
}
