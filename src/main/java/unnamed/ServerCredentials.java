/*
 * Immutable value holding a server address, user name and password, with equality and hashing over
 * all three fields.
 */
package unnamed;

public final class ServerCredentials {
    public final String address;
    public final String userName;
    public final String password;

    public ServerCredentials(String address, String userName, String password) {
        this.address = address;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ServerCredentials)) return false;
            ServerCredentials other = (ServerCredentials) obj;
            // Every field of this object must be non-null here and in hashCode, since each one is
            // dereferenced directly.
            if (!this.address.equals(other.address) || !this.userName.equals(other.userName) || !this.password.equals(other.password)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the address hash, scaled by 31, with the user name through HashHelper.combine
        // and then adds the password hash, so equal credentials always hash equally.
        int combined = HashHelper.combine(this.address.hashCode() * 31, 31, this.userName);
        return this.password.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return ExceptionUtils.finish(ExceptionUtils.builder("Entry(address=", this.address, ", userName=", this.userName, ", password="), this.password, ")");
    }
}
