#!/usr/bin/env python3
"""Lays target/src-main: a link to every file of src/main/java that build-excludes.txt does not list.

The build compiles that folder, so a file leaves the build by a line in build-excludes.txt
(one path a line, relative to the repo root; '#' lines and blank lines are comments).
"""
import os, shutil

ROOT, OUT = 'src/main/java', 'target/src-main'
excluded = set()
if os.path.exists('build-excludes.txt'):
    with open('build-excludes.txt', encoding='utf-8') as f:
        excluded = {l.strip() for l in f if l.strip() and not l.lstrip().startswith('#')}
shutil.rmtree(OUT, ignore_errors=True)
count = 0
for folder, _, files in os.walk(ROOT):
    for name in files:
        path = os.path.join(folder, name)
        if path in excluded or not name.endswith(('.kt', '.java')):
            continue
        link = os.path.join(OUT, os.path.relpath(path, ROOT))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(os.path.abspath(path), link)
        count += 1
print(f'sources.py: {count} files in the build, {len(excluded)} left out (build-excludes.txt)')
