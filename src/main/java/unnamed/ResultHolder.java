/*
 * Holds one Payload reference, named target, in a final field.
 */
package unnamed;

public final class ResultHolder {
    public final Payload target;

    public ResultHolder(Payload playerArtwork) {
        this.target = playerArtwork;
    }
}
