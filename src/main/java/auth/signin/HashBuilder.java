/*
 * Folds values into an int hash: starting at 1, each added value sets result to result*31 plus its
 * hash (null 0, true 1).
 */
package auth.signin;

public class HashBuilder {
    static int PRIME = 31;
    private int result = 1;

    public HashBuilder addHash(Object obj) {
        this.result = (this.result * PRIME) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    public int getResult() {
        return this.result;
    }

    public final HashBuilder addBoolean(boolean z) {
        this.result = (this.result * PRIME) + (z ? 1 : 0);
        return this;
    }
}
