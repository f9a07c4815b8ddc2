/*
 * Declares an empty interface with no members to implement.
 */
package com.solrilia.kitchenstories.di.sources

interface FileSystemModule
