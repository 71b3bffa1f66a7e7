// Shows the images and videos of a previewed text at the page's width.
Array.prototype.forEach.call(document.querySelectorAll('.ql-editor img, .ql-editor video'), function (node) {
  node.removeAttribute('width');
  node.removeAttribute('height');
});
