/*
 * Converts enum values read from serialized proto messages into the matching descriptor-side
 * enums. It is stateless and reached through the single INSTANCE, so calls can come in any order.
 * The class kind, member kind, modality and visibility mappers never throw: they map null and any
 * unlisted constant to a fixed default. The two variance mappers reject null through NullChecks
 * before switching. They throw for any value they cannot map.
 */
package converter;

import checks.NullChecks;
import descriptors.ApiClient;
import descriptors.CallableMember;
import descriptors.DescriptorModality;
import descriptors.ItemOptionUtils;
import descriptors.Visibilities;
import errors.UnhandledCaseException;
import proto.ClassProto;
import proto.MemberKindProto;
import proto.ModalityProto;
import proto.TypeParameterProto;
import proto.TypeProto;
import proto.VisibilityProto;
import types.TypeVariance;

public final class DescriptorEnumMapper {
    /**
     * Sole instance; the private constructor stops others being made, and with no fields there is
     * no state shared between calls.
     */
    public final static DescriptorEnumMapper INSTANCE = new DescriptorEnumMapper();

    private DescriptorEnumMapper() {
    }

    /**
     * Null falls back to CLASS. OBJECT and COMPANION_OBJECT both become ApiClient.OBJECT, so the
     * companion distinction is lost here: mapClassKind(COMPANION_OBJECT) returns OBJECT.
     */
    public final ApiClient mapClassKind(ClassProto.Kind kind) {
        if(kind == null) {
            return ApiClient.CLASS;
        }

        switch(kind) {
            case INTERFACE:
                return ApiClient.INTERFACE;
            case ENUM_CLASS:
                return ApiClient.ENUM_CLASS;
            case ENUM_ENTRY:
                return ApiClient.ENUM_ENTRY;
            case ANNOTATION_CLASS:
                return ApiClient.ANNOTATION_CLASS;
            case OBJECT:
            case COMPANION_OBJECT:
                return ApiClient.OBJECT;
            case CLASS:
            default:
                return ApiClient.CLASS;
        }
    }

    /**
     * Null and any unlisted constant fall through to DECLARATION; the other three constants map
     * one-to-one.
     */
    public final CallableMember.Kind mapMemberKind(MemberKindProto kind) {
        if(kind == null) {
            return CallableMember.Kind.DECLARATION;
        }

        switch(kind) {
            case DECLARATION:
            default:
                return CallableMember.Kind.DECLARATION;
            case FAKE_OVERRIDE:
                return CallableMember.Kind.FAKE_OVERRIDE;
            case DELEGATION:
                return CallableMember.Kind.DELEGATION;
            case SYNTHESIZED:
                return CallableMember.Kind.SYNTHESIZED;
        }
    }

    /**
     * Null and any unlisted constant default to FINAL.
     */
    public final DescriptorModality mapModality(ModalityProto modality) {
        if(modality == null) {
            return DescriptorModality.FINAL;
        }

        switch(modality) {
            case ABSTRACT:
                return DescriptorModality.ABSTRACT;
            case SEALED:
                return DescriptorModality.SEALED;
            case OPEN:
                return DescriptorModality.OPEN;
            case FINAL:
            default:
                return DescriptorModality.FINAL;
        }
    }

    /**
     * Null and any unlisted constant default to Visibilities.PRIVATE. The other five constants map
     * to the same-named Visibilities value.
     */
    public final ItemOptionUtils mapVisibility(VisibilityProto visibility) {
        if(visibility == null) {
            return Visibilities.PRIVATE;
        }

        switch(visibility) {
            case PRIVATE:
            default:
                return Visibilities.PRIVATE;
            case PRIVATE_TO_THIS:
                return Visibilities.PRIVATE_TO_THIS;
            case PROTECTED:
                return Visibilities.PROTECTED;
            case INTERNAL:
                return Visibilities.INTERNAL;
            case PUBLIC:
                return Visibilities.PUBLIC;
            case LOCAL:
                return Visibilities.LOCAL;
        }
    }

    /**
     * IN, OUT and INV map one-to-one. Any other constant throws UnhandledCaseException.
     */
    public final TypeVariance mapVariance(TypeParameterProto.Variance variance) {
        TypeVariance str;
        NullChecks.checkParameterNotNull(variance, "variance");
        switch(variance) {
            case IN:
                str = TypeVariance.IN_VARIANCE;
                break;
            case OUT:
                str = TypeVariance.OUT_VARIANCE;
                break;
            case INV:
                str = TypeVariance.INVARIANT;
                break;
            default:
                throw new UnhandledCaseException();
        }

        return str;
    }

    /**
     * STAR has no TypeVariance counterpart here, so it throws IllegalArgumentException naming the
     * value; callers must handle star projections before calling.
     */
    public final TypeVariance mapProjectionVariance(TypeProto.Argument.Projection projection) {
        TypeVariance str;
        NullChecks.checkParameterNotNull(projection, "projection");
        switch(projection) {
            case IN:
                str = TypeVariance.IN_VARIANCE;
                break;
            case OUT:
                str = TypeVariance.OUT_VARIANCE;
                break;
            case INV:
                str = TypeVariance.INVARIANT;
                break;
            case STAR:
                throw new IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: " + projection);
            default:
                throw new UnhandledCaseException();
        }

        return str;
    }
}
