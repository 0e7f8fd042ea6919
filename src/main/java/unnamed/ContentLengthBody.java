/*
 * Wraps an outgoing body and fixes its length and media type at construction: both constructors
 * read the Content-Length header from the request builder and fall back to JsonConfig.DEFAULT when
 * no content type is given. The variant field only records which constructor ran, and both getters
 * return the same stored values for either variant.
 */
package unnamed;

/**
 * Wraps [body] and reports the Content-Length header of the request. Without a given content type
 * the default one is used.
 */
public final class ContentLengthBody extends OutgoingContent {
    public final byte variant;
    public final MediaType contentType;
    public final Long contentLength;
    public final Object body;

    public ContentLengthBody(RequestWrapper request, MediaType contentType, Object body) {
        this.variant = 0;
        this.body = body;

        // The wrapper's request field is cast to HttpRequestBuilder, so any other request type
        // fails here with a ClassCastException.
        String headerValue = ((HttpRequestBuilder) request.request).headers.get("Content-Length");
        // A missing header yields a null length, while a present but non-numeric value such as
        // "abc" makes Long.parseLong throw NumberFormatException out of the constructor.
        this.contentLength = headerValue != null
                ? Long.parseLong(headerValue) : null;
        MediaType actualContentType;
        if (contentType != null) {
            actualContentType = contentType;
        } else {
            actualContentType = JsonConfig.DEFAULT;
        }
        this.contentType = actualContentType;
    }

    public ContentLengthBody(HttpRequestBuilder request, MediaType contentType, Object body) {
        this.variant = 1;
        this.body = body;

        String headerValue = request.headers.get("Content-Length");
        this.contentLength = headerValue != null
                ? Long.parseLong(headerValue) : null;
        MediaType actualContentType;
        if (contentType != null) {
            actualContentType = contentType;
        } else {
            actualContentType = JsonConfig.DEFAULT;
        }
        this.contentType = actualContentType;
    }

    @Override
    public Long getContentLength() {
        switch (this.variant) {
            case 0: {
                return contentLength;
            }
            default: {
                return contentLength;
            }
        }
    }

    @Override
    public MediaType getContentType() {
        switch (this.variant) {
            case 0: {
                return contentType;
            }
            default: {
                return contentType;
            }
        }
    }
}
