package com.renvato.livetv;

/**
 * The live score page: the web view screen on the score URL.
 */
public class WordCup2022WebFootbool extends WordCup2022WebViewMatch {
}
