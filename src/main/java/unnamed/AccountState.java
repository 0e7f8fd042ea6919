/*
 * Six fixed account states; their declaration order sets each constant's ordinal.
 */
package unnamed;

public enum AccountState {
   PREMIUM,
   NOT_PREMIUM,
   OWNED_BY_ANOTHER_ACCOUNT,
   INVALID,
   OFFLINE,
   FAILED;

   AccountState() {
   }
}
