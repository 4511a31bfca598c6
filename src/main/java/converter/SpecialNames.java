/*
 * Holds one QualifiedName constant built from the dotted string kotlin.suspend.
 */
package converter;

import names.QualifiedName;

public final class SpecialNames {
    public final static QualifiedName SUSPEND_FQ_NAME = new QualifiedName("kotlin.suspend");
}
