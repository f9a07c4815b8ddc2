/*
 * Empty class with no state; instances differ only by identity, since equals isn't overridden.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel

class PreviewLineSeparatorViewModel
