/*
 * One reply of the phone companion's server: status, content type, the Content-Security-Policy it
 * goes out with, and the body bytes. writeTo sends it as an HTTP/1.1 response that closes the
 * connection.
 */
package unnamed

import java.io.OutputStream

class HttpResponse(
    @JvmField val status: Int,
    @JvmField val contentType: String,
    @JvmField val policy: String,
    @JvmField val body: ByteArray,
) {
    fun writeTo(stream: OutputStream) {
        val head = "HTTP/1.1 $status ${reason(status)}\r\n" +
            "Content-Type: $contentType\r\n" +
            "Content-Security-Policy: $policy\r\n" +
            "Content-Length: ${body.size}\r\n" +
            "Cache-Control: no-store\r\n" +
            "X-Content-Type-Options: nosniff\r\n" +
            "Connection: close\r\n\r\n"
        stream.write(head.toByteArray(Charsets.ISO_8859_1))
        stream.write(body)
        stream.flush()
    }

    companion object {
        fun reason(status: Int): String = when (status) {
            200 -> "OK"
            202 -> "Accepted"
            400 -> "Bad Request"
            404 -> "Not Found"
            409 -> "Conflict"
            413 -> "Payload Too Large"
            415 -> "Unsupported Media Type"
            503 -> "Service Unavailable"
            else -> "Status"
        }
    }
}
