/*
 * Declares a track with a name, tags, samples, a data-store format and listeners, which can be
 * reset, validated or configured from options.
 */
package unnamed;

import java.util.Set;

public interface Track {
    public boolean isEnabled();
    public Set getTags();
    public void setName(String name);
    public void setFormat(DataStore format);
    public int getCount();
    public boolean isClosed();
    public Sample2[] getSamples();
    public void reset();
    public void addListener(TrackListener listener);
    public String getName();
    public boolean isValid();
    public void applyOptions(SourceContext context, Set options);
}
