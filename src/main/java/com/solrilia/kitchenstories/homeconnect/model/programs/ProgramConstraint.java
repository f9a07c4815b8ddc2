/*
 * Wraps the single required ProgramExecutionConstraint value decoded by
 * ProgramConstraintJsonAdapter. The constructor rejects null, and equals, hashCode and toString
 * all use that one field.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProgramConstraint {
    private final ProgramExecutionConstraint execution;

    public ProgramConstraint(ProgramExecutionConstraint execution) {
        Intrinsics.checkNotNullParameter(execution, "execution");
        this.execution = execution;
    }

    public final ProgramExecutionConstraint getExecution() {
        return this.execution;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramConstraint)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is a full value-equality check
        // here. hashCode relies on the same single field.
        return this.execution == ((ProgramConstraint) other).execution;
    }

    @Override
    public int hashCode() {
        return this.execution.hashCode();
    }

    @Override
    public String toString() {
        return "ProgramConstraint(execution=" + this.execution + ')';
    }
}
