/*
 * Mutable holder for one entry: the start and end times and the id are fixed when it is built,
 * while title, flags and other details are filled in afterwards.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelEntryBuilder {
   public final long startTime;
   public final long endTime;
   public final String id;
   public String title;
   public String description;
   public String imageUrl;
   public Integer season;
   public Integer episode;
   public boolean watched;
   public boolean favorite;
   public boolean collected;
   public final ArrayList genres;
   public String language;

   public ChannelEntryBuilder(long startTime, long endTime, String id) {
      super();
      this.startTime = startTime;
      this.endTime = endTime;
      this.id = id;
      this.genres = new ArrayList(2);
   }
}
