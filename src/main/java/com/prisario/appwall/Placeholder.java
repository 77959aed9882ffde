/*
 * Empty package-private class with no fields or methods.
 */
package com.prisario.appwall;

class Placeholder {
}
