/*
 * Where a guide match came from (chosen by the user, an exact id, the crowd, AI models, a name
 * match ...). Each kind is its own class; ModelCount is the AI kind and carries the model count.
 */
package unnamed;

public interface GuideOrigin {
}
