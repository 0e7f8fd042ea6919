/*
 * Describes a type for comparison: nullability must always match, the Kotlin type is compared when
 * either side has one, and the base class is compared otherwise.
 */
package unnamed;

/**
 * Type information: a base class, whether the type is nullable, and an optional Kotlin type.
 */
public final class TypeInfo {
    public final KClass type;
    public final boolean isNullable;
    public final KotlinType kotlinType;

    public TypeInfo(KClass base, boolean isNullable, KotlinType kType) {
        this.type = base;
        this.isNullable = isNullable;
        this.kotlinType = kType;
        // Rejects a non-nullable TypeInfo whose Kotlin type is marked nullable; a nullable
        // TypeInfo may hold either kind of Kotlin type.
        if (!isNullable && kType != null && kType.isMarkedNullable()) {
            ErrorUtils.fail("TypeInfo for nullable kotlinType ", kType, " must have isNullable set to true");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TypeInfo)) return false;

        TypeInfo other = (TypeInfo) obj;
        KotlinType thisKotlinType = this.kotlinType;
        KotlinType otherKotlinType = other.kotlinType;
        boolean thisIsNullable = this.isNullable;
        boolean otherIsNullable = other.isNullable;

        if (thisIsNullable != otherIsNullable) return false;
        // If either side has a Kotlin type, only the Kotlin types are compared, so two infos with
        // the same base class are unequal when only one of them has a Kotlin type.
        if (thisKotlinType != null || otherKotlinType != null) {
            return ObjectUtils.areEqual(thisKotlinType, otherKotlinType);
        }
        return this.type.equals(other.type);
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, the Kotlin type when present, so equal
        // objects get equal hashes.
        int hash = this.kotlinType == null ? this.type.hashCode() : this.kotlinType.hashCode();
        return (hash * 31) + Boolean.hashCode(this.isNullable);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypeInfo(");
        builder.append(kotlinType == null ? type : kotlinType);
        builder.append(')');
        return builder.toString();
    }
}
