package unnamed

import java.security.MessageDigest

/**
 * MD5 of the bytes as 32 lower-case hex digits (used as a cache key of drawn bitmaps).
 */
fun ByteArray.bytestoMD5(): String =
    MessageDigest.getInstance("MD5").digest(this).joinToString("") { "%02x".format(it) }
