/*
 * Immutable record of the start position and size of a photo and of a video, plus the photo's
 * presentation timestamp in microseconds. equals and hashCode both use all five fields, so equal
 * values hash alike and can serve as map keys. toString lists every field for logging.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataSource {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class rather than using instanceof.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // Standard chain with multiplier 31 and seed 17, where 527 is 17 × 31. The
        // HashUtils.hashLong value of each field is added and the running sum is multiplied by 31,
        // except for the last field, which is only added.
        int hash = (HashUtils.hashLong(this.photoStartPosition) + 527) * 31;
        int hash1 = (HashUtils.hashLong(this.photoSize) + hash) * 31;
        int hash2 = (HashUtils.hashLong(this.photoPresentationTimestampUs) + hash1) * 31;
        int hash3 = (HashUtils.hashLong(this.videoStartPosition) + hash2) * 31;
        return HashUtils.hashLong(this.videoSize) + hash3;
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize
                + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition="
                + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
