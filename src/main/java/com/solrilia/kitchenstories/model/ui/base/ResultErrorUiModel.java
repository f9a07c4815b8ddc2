/*
 * Empty class with no fields; an instance carries nothing beyond its type.
 */
package com.solrilia.kitchenstories.model.ui.base;

public class ResultErrorUiModel {
    public ResultErrorUiModel() {
    }
}
