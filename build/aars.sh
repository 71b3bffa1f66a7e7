#!/usr/bin/env bash
# Unpacks each AAR (copied by maven-dependency-plugin into target/aar-files) into target/aars/<name>/,
# puts its classes.jar (and libs/*.jar) into target/classes, and rewrites <id name="x"/> for aapt1.
set -euo pipefail
t=$(realpath "${1:-target}")
mkdir -p "$t/aars" "$t/classes"
for a in "$t"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  d="$t/aars/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$t/classes" && jar xf "$j")
  done
  for v in "$d"/res/values*/*.xml; do
    [ -f "$v" ] && sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' "$v"
  done
  touch "$d/.done"
done
# SmartRefreshLayout's kernel is built against the support library: point it at androidx
java "$(dirname "$0")/Jetify.java" "$t/classes"
rm -rf "$t/classes/META-INF"
