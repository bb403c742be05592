package component;

/**
* Describes the dependency of one {@link Component} upon another. The key element here is
* what the nature of the interface exposed by the depended-upon component.
*/
public final class Dependency {
    public final Class anInterface;
    /**
     * This constructor always sets 1, so every dependency built here is required.
     */
    public final int required;

    public Dependency(Class anInterface) {
        this.anInterface = anInterface;
        this.required = 1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        Class anInterface = other.anInterface;
        // Interfaces compare by identity. Equal dependencies hash alike because hashCode mixes the
        // same two fields.
        return anInterface == this.anInterface && other.required == this.required;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Int arithmetic wraps on overflow. For interface hash h and required 1: ((h ^ 1000003) *
        // 1000003 ^ 1) * 1000003.
        return ((this.anInterface.hashCode() ^ 1000003) * 1000003 ^ this.required) * 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        boolean isRequired = this.required == 1;
        Class cls = this.anInterface;
        StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(cls);
        sb.append(", required=");
        sb.append(isRequired);
        // direct is always reported as true.
        sb.append(", direct=true}");
        return sb.toString();
    }
}
