/*
 * Supplies the declared member functions for the scope of a function class, based on the
 * containing class's function kind. Plain and suspend kinds each get one member built by
 * FunctionMemberDescriptor.Factory.
 */
package functiontypes

import descriptors.FunctionDescriptor
import scopes.FunctionsMemberScope
import storage.StorageManager

class FunctionTypeConstructor(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {

    //Function, SuspendFunction 종류만 멤버 함수 하나를 가지고, 나머지 종류는 없다
    protected override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val descriptor = this.getContainingClass() as FunctionClassDescriptor

        // The factory's second argument is false for Function and true for SuspendFunction. Any
        // other kind returns an empty list right away.
        val functionType = when (descriptor.getFunctionKind()) {
            FunctionClassDescriptor.Kind.Function -> FunctionMemberDescriptor.Factory.create(this.getContainingClass() as FunctionClassDescriptor, false)
            FunctionClassDescriptor.Kind.SuspendFunction -> FunctionMemberDescriptor.Factory.create(this.getContainingClass() as FunctionClassDescriptor, true)
            else -> return emptyList()
        }

        return listOf(functionType)
    }


}
