package app.json.node;

import com.fasterxml.jackson.databind.z_2;

import typeid.TypeId;
import typing.TypeWriter;

/**
 * Base class for all leaf-level nodes (~ scalar, non-structured
 * values at JSON level).
 */
public abstract class ValueNode extends BaseNode
{

    protected ValueNode() { }

    // Leaf nodes have no children: a path lookup gives the absent node,
    // the other lookups give nothing.
    
    @Override
    public final com.fasterxml.jackson.databind.m_2 C(String fieldName) {
        // A leaf has no fields, so a path lookup always gives the absent node rather than null.
        return AbsentNode.instance();
    }

    @Override
    public final boolean w(String fieldName) {
        return false;
    }

    @Override
    public final com.fasterxml.jackson.databind.m_2 s(int index) {
        return null;
    }
    
    @Override
    public final com.fasterxml.jackson.databind.m_2 t(String fieldName) {
        return null;
    }

    public abstract com.fasterxml.jackson.core.k_2 getToken();

   /*
    /**********************************************************************
    /* Serialization
    /**********************************************************************
    */

    @Override
    public void d(com.fasterxml.jackson.core.e_2 g, z_2 ctxt,
                                        TypeWriter typeSer)
    {
        // The order is prefix, then value, then suffix. The suffix needs the TypeId returned by
        // the prefix, so the three calls must stay in this order.
        TypeId typeId = typeSer.writePrefix(g, typeSer.typeIdFor(this, getToken()));
        a(g, ctxt);
        typeSer.writeSuffix(g, typeId);
    }

    /*
    /**********************************************************************
    /* Standard methods
    /**********************************************************************
     */

    @Override
    public String toString()
    {
        // Shows the node's text value, so it never adds quotes here. StringNode overrides this to
        // add them.
        return o();
    }
}
