/*
 * Formats the inherited bytes as uppercase two-digit hex, each followed by a space: {10, -1}
 * yields "0A FF ".
 */
package unnamed;

public final class HexFormatter extends BaseValue {

    @Override
    public final CharSequence format() {
        byte[] b = bytes;
        StringBuilder builder = new StringBuilder(b.length * 2);

        for (byte b0 : b) {
            builder.append(String.format("%02X ", Byte.valueOf(b0)));
        }

        return builder;
    }

    protected HexFormatter() {
        super(null);
    }
}
