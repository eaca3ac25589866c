// Stand-in for Lancet's hook scope (me.ele.lancet, a build-time weaving tool that no registry
// serves): which classes a hook applies to. Nothing weaves here; the holders only carry it.
package me.ele.lancet.base;

public enum Scope {
    SELF, DIRECT, ALL, LEAF, ALL_CHILDREN
}
