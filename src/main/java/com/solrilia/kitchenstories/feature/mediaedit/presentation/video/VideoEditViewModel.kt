package com.solrilia.kitchenstories.feature.mediaedit.presentation.video

/**
 * Abstract rather than sealed, so that its subtypes written in Java (trim and thumbnail) can extend it.
 */
abstract class VideoEditViewModel
