/*
 * Dagger component that builds PhotoSelectorImpl from the bindings of PhotoSeletorImplModule.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.Component;

@Component(modules = PhotoSeletorImplModule.class)
public interface PhotoSelectorImplComponent {
    PhotoSelectorImpl photoSelectorImpl();
}
