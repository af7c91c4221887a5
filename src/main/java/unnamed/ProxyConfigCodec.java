/*
 * Extends Flutter's standard message codec with one custom type, ProxyConfig, tagged 128 and sent
 * as a two-element list of host then port. All other values go through the standard codec
 * unchanged. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ProxyConfigCodec extends StandardMessageCodec {
  public static final ProxyConfigCodec INSTANCE = new ProxyConfigCodec();

  private ProxyConfigCodec() {}

  @Override
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case (byte) 128:
        Object asList = readValue(buffer);
        ArrayList<Object> list = (ArrayList<Object>) asList;
        ProxyConfig result = new ProxyConfig();
        result.host = (String) list.get(0);
        Object port = list.get(1);
        // The standard codec decodes a port that fits in 32 bits as Integer, such as 8080, and
        // larger ones as Long; both become Long here.
        result.port =
            port == null ? null : port instanceof Integer ? (Integer) port : (Long) port;
        return result;
      default:
        return super.readValueOfType(type, buffer);
    }
  }

  @Override
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof ProxyConfig) {
      stream.write(128);
      ProxyConfig proxyConfig = (ProxyConfig) value;
      ArrayList<Object> list = new ArrayList<>(2);
      list.add(proxyConfig.host);
      list.add(proxyConfig.port);
      // After the tag byte, the list is written by the standard codec, so reading the value back
      // yields the list that readValueOfType unpacks.
      writeValue(stream, list);
    } else {
      super.writeValue(stream, value);
    }
  }
}
